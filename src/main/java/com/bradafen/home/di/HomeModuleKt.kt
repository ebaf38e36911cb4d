/*
 * Defines the Koin modules for the home feature. The repositories are registered as singletons,
 * and the view model is created through Koin's viewModel factory.
 */
@file:JvmName("HomeModuleKt")

package com.bradafen.home.di

import com.bradafen.home.repo.FukaRepository
import com.bradafen.home.repo.HomeRepository
import com.bradafen.home.viewmodel.HomeViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

//home
val homeRepoModule = module {
    single {
        HomeRepository()
    }
}
val homeViewModelModule = module {
    // get() resolves the constructor argument from whatever modules are loaded.
    viewModel { HomeViewModel(get()) }
}
val fukaRepository: Module = module {
    single {
        FukaRepository()
    }
}
