package com.bradafen.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import org.koin.core.context.GlobalContext
import java.lang.reflect.ParameterizedType

/**
 * Activity base that makes its content from the binding class VB (its static inflate) and its
 * ViewModel VM (from Koin's definitions, or by its no-argument constructor when Koin has none),
 * and shows the loading dialog while VM's loadingLiveData is true.
 */
open class BaseVmActivity<VB : ViewBinding, VM : BaseViewModel> : BaseActivity() {
    lateinit var mBinding: VB
    lateinit var mViewModel: VM

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val types = typeArguments()
        val bindingClass = types[0] as Class<VB>
        mBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(mBinding.root)
        mViewModel = ViewModelProvider(this, KoinOrNewFactory).get(types[1] as Class<VM>)
        mViewModel.loadingLiveData.observe(this) { loading ->
            if (loading) showLoadingDialog() else dismissLoadingDialog()
        }
    }

    /** The classes given for VB and VM by the subclass that names them. */
    private fun typeArguments(): List<Class<*>> {
        var type = javaClass.genericSuperclass
        while (!(type is ParameterizedType && type.rawType == BaseVmActivity::class.java)) {
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return type.actualTypeArguments.map { (if (it is ParameterizedType) it.rawType else it) as Class<*> }
    }

    private object KoinOrNewFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GlobalContext.getOrNull()?.getOrNull<T>(modelClass.kotlin) ?: modelClass.getDeclaredConstructor().newInstance()
    }
}
