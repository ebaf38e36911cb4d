/*
 * Extends HmsMessageService with no overrides, so every callback keeps its inherited behavior.
 */
package com.bradafen.ability.umeng.push

import com.huawei.hms.push.HmsMessageService

class YufuHmsMessageService : HmsMessageService()
