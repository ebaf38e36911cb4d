package rxhttp.wrapper.param

import com.bratenix.core.http.parser.FkyResponseParser

/**
 * Parser subclass used by toFlowFkyResponse.
 */
class FlowFkyResponseParser<T : Any> : FkyResponseParser<T>()
