// Stand-in for the RxHttp library (JitPack only, served by no registry here): progress of an
// upload or download, and a flow item that holds either progress or the final result.
package rxhttp.wrapper.entity

open class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)

class ProgressT<T> private constructor(
    progress: Int,
    currentSize: Long,
    totalSize: Long,
    val result: T?,
    val isCompleted: Boolean
) : Progress(progress, currentSize, totalSize) {

    constructor(progress: Int, currentSize: Long, totalSize: Long) : this(progress, currentSize, totalSize, null, false)

    constructor(result: T) : this(100, -1, -1, result, true)
}
