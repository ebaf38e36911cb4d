/*
 * Wraps the single integer homeGray, parsed from the front-config request.
 */
package com.bradafen.main.model

class FrontConfigBean(var homeGray: Int)
