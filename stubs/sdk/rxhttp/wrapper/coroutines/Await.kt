// Stand-in for the RxHttp library (JitPack only, served by no registry here): a request whose
// result is awaited in a coroutine.
package rxhttp.wrapper.coroutines

interface Await<out T> {
    suspend fun await(): T
}
