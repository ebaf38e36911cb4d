package rxhttp.wrapper.param

import com.bratenix.core.http.parser.FkyResponseParser

/**
 * Parser subclass used by toFlowFkyResponseProgress.
 */
class FlowFkyResponseWithProgressParser<T : Any> : FkyResponseParser<T>()
