// Stand-in for the RxHttp library (JitPack only, served by no registry here): its progress types
// under the names the tree imports them by.
package b6

typealias Progress = rxhttp.wrapper.entity.Progress
typealias SaidManagerFactory<T> = rxhttp.wrapper.entity.ProgressT<T>
