package cn.bradafen.stages.di

import com.bradafen.cart.repo.CartRepository
import com.bradafen.cart.viewmodel.CartViewModel
import com.bradafen.cart.viewmodel.ConfirmOrderViewModel
import com.bradafen.home.di.homeRepoModule
import com.bradafen.home.di.homeViewModelModule
import com.bradafen.main.repo.MainRepository
import com.bradafen.main.viewmodel.MainViewModel
import com.bradafen.user.repo.OrderRepository
import com.bradafen.user.repo.UserRepository
import com.bradafen.user.viewmodel.MineViewModel
import com.bradafen.user.viewmodel.OrderViewModel
import com.bradafen.user.viewmodel.AddressViewModel
import com.bradafen.user.viewmodel.BookGoodsViewModel
import com.bradafen.user.viewmodel.DeliverViewModel
import com.bradafen.user.viewmodel.UserViewModel
import com.bradafen.mall.repo.MallRepository
import com.bradafen.mall.viewmodel.CategoryViewModel
import com.bradafen.mall.viewmodel.GoodsDetailViewModel
import com.bradafen.mall.viewmodel.MdViewModel
import com.bradafen.mall.viewmodel.MerchantViewModel
import com.bradafen.mall.viewmodel.SearchViewModel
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
    viewModel { ConfirmOrderViewModel(get()) }
}

val userModule = module {
    single { UserRepository() }
    single { OrderRepository() }
    viewModel { MineViewModel(get()) }
    viewModel { OrderViewModel(get()) }
}

val orderModule = module {
    viewModel { AddressViewModel(get()) }
    viewModel { DeliverViewModel(get()) }
    viewModel { UserViewModel(get()) }
    viewModel { BookGoodsViewModel(get()) }
}

val mallModule = module {
    single { MallRepository() }
    viewModel { CategoryViewModel(get()) }
    viewModel { GoodsDetailViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { MerchantViewModel(get()) }
    viewModel { MdViewModel(get()) }
}

val allModule = listOf(
    mainModule,
    homeRepoModule,
    homeViewModelModule,
    cartModule,
    userModule,
    orderModule,
    mallModule,
)
