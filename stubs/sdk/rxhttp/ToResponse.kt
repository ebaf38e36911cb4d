// Stand-in for the RxHttp library (JitPack only, served by no registry here): toResponse as the
// tree imports it from package rxhttp, reading the mall reply envelope like the generated one.
package rxhttp

import com.bratenix.core.http.parser.NewMallResponseParser
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await

inline fun <reified T> CallFactory.toResponse(): Await<T> = toParser(object : NewMallResponseParser<T>() {})
