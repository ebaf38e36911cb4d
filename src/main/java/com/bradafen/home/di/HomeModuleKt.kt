@file:JvmName("HomeModuleKt")

package com.bradafen.home.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

//home
val homeRepoModule = module {
    single {
        createService<HomeRepo>()
    }
}
val homeViewModelModule = module {
    // Koin must be able to resolve one dependency for each view model from a loaded module.
    viewModel { HomeViewModel(get()) }
    viewModel { FragmentFm(get()) }
}
val fukaRepository: Module = module {
    single {
        createService<FukaRepository>()
    }
}
