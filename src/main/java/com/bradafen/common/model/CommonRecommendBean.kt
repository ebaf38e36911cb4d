/*
 * Pairs a nullable module with a nullable page of elements.
 */
package com.bradafen.common.model

data class CommonRecommendBean(var component: Module?,
                               var pageResult: PageBean<Element>?)
