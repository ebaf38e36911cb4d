package com.bradafen.mall.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter finds this class by the name "<target class>$$ARouter$$Autowired": copies the route's
 * mDefaultWord and searchParam extras into the search page; a missing extra keeps the field.
 */
class `SearchActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(target: Any?) {
        val page = target as? SearchActivity
            ?: throw IllegalStateException("The target that needs to be injected must be SearchActivity, please check your code!")
        val extras = page.intent?.extras ?: return
        extras.getString("mDefaultWord")?.let { page.mDefaultWord = it }
        extras.getString("searchParam")?.let { page.searchParam = it }
    }
}
