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
import com.bradafen.user.repo.CreditCardRepository
import com.bradafen.user.viewmodel.CreditCardViewModel
import com.bradafen.user.viewmodel.MineViewModel
import com.bradafen.user.viewmodel.OrderViewModel
import com.bradafen.user.viewmodel.IntegralViewModel
import com.bradafen.user.viewmodel.SingleCardViewModel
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
import com.bradafen.payment.repo.PaymentRepository
import com.bradafen.payment.viewmodel.PaymentViewModel
import com.bradafen.mall.viewmodel.TopicViewModel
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

val userCardModule = module {
    viewModel { SingleCardViewModel(get()) }
    viewModel { IntegralViewModel(get()) }
    viewModel { UserViewModel(get()) }
    single { CreditCardRepository() }
    viewModel { CreditCardViewModel(get()) }
}

val orderModule = module {
    viewModel { AddressViewModel(get()) }
    viewModel { DeliverViewModel(get()) }
    viewModel { BookGoodsViewModel(get()) }
}

val mallModule = module {
    single { MallRepository() }
    viewModel { CategoryViewModel(get()) }
    viewModel { GoodsDetailViewModel(get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { MerchantViewModel(get()) }
    viewModel { MdViewModel(get()) }
    viewModel { TopicViewModel(get()) }
}

val paymentModule = module {
    single { PaymentRepository() }
    viewModel { PaymentViewModel(get()) }
}

val allModule = listOf(
    mainModule,
    homeRepoModule,
    homeViewModelModule,
    cartModule,
    userModule,
    userCardModule,
    orderModule,
    mallModule,
    paymentModule,
)
