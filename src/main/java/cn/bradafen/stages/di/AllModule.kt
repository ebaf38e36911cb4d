package cn.bradafen.stages.di

import com.bradafen.cart.repo.CartRepository
import com.bradafen.cart.viewmodel.CartViewModel
import com.bradafen.home.di.homeRepoModule
import com.bradafen.home.di.homeViewModelModule
import com.bradafen.main.repo.MainRepository
import com.bradafen.main.viewmodel.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The Koin modules that AppApplication starts with: each screen's view model and its repository.
 */
val mainModule = module {
    single { MainRepository() }
    viewModel { MainViewModel(get()) }
}

val cartModule = module {
    single { CartRepository() }
    viewModel { CartViewModel(get()) }
}

val allModule = listOf(
    mainModule,
    homeRepoModule, homeViewModelModule,
    cartModule,
)
