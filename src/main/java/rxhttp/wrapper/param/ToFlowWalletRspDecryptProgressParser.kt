/*
 * A WalletDecryptParser bound to BaseRspBean, with no members of its own.
 */
package rxhttp.wrapper.param

import com.bratenix.core.http.parser.WalletDecryptParser

class ToFlowWalletRspDecryptProgressParser : WalletDecryptParser<com.bratenix.core.http.model.BaseRspBean>()
