/*
 * Fixes WalletDecryptParser's type parameter to BaseRspBean and adds nothing else.
 */
package rxhttp.wrapper.param

import com.bratenix.core.http.parser.WalletDecryptParser

class ToFlowWalletRspDecryptParser : WalletDecryptParser<com.bratenix.core.http.model.BaseRspBean>()
