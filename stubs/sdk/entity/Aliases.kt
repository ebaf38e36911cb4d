// Stand-in for the RxHttp library (JitPack only, served by no registry here): its progress-or-result
// item under the name the tree imports it by.
package entity

typealias Progress<T> = rxhttp.wrapper.entity.ProgressT<T>
