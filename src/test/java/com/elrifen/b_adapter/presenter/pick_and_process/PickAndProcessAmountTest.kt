/*
 * Runs two presenters over the same real rollover-claims and submit use cases, with only the
 * payment validation service faked. setUp loads three claims of 10.00, 20.50 and 5.25 into the
 * rollover storage. chooseClaimsAsProviderClaim marks claims 1 and 3 and picks the PMP claim type,
 * giving a total of 15.25. amountEntered then opens the amount screen, enters an amount and
 * submits it. Because the use cases are fields shared by both helpers, the amount screen sees the
 * total that the type screen produced, so each test calls the chooser helper first.
 */
package com.elrifen.b_adapter.presenter.pick_and_process

import app.obtaro.claims.EnterAmountView
import app.obtaro.claims.ObtaRoEnterAmountState
import app.obtaro.claims.PickAProcessState
import app.obtaro.claims.PickAProcessView
import app.presenter.model.DialogMessage
import app.storage.ClientConfigStorage
import app.storage.PnpPmbClaimStorage
import app.storage.PnpValidationStorage
import app.storage.RolloverPlanClaimsStorage
import com.elrifen.b_adapter.repository.login.ClientConfigurationRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ObtaRoRolloverClaimsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.PnpPmbClaimRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.PnpValidationRepositoryImpl
import com.elrifen.c_business.pick_and_process.RolloverClaimsUseCaseImpl
import com.elrifen.c_business.submit.SubmitObtaRoUseCaseImpl
import com.elrifen.d_entity.bean.ClaimListData
import com.elrifen.d_entity.bean.ClaimType3
import com.elrifen.d_entity.bean.MoneyAmount
import com.elrifen.d_entity.bean.PnpValidationRolloverClaimList
import com.elrifen.d_entity.bean.RolloverClaim
import errors.ErrorTranslator
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.PaymentService
import result.ErrorEntity
import result.Result
import java.math.BigDecimal
import org.junit.Rule
import testing.MainThreadTrampoline

/**
 * Pick and process: the claims chosen in the chooser give the claim-type screen its total, and the
 * amount entered on the next screen is checked against what those claims leave to pay.
 */
@RunWith(RobolectricTestRunner::class)
class PickAndProcessAmountTest {

    /** The validation service; it records the amount sent and answers as the test says. */
    private class Payments(var answer: Single<*>) : PaymentService {
        /**
         * Each amount given to either service method is appended here, so an empty list shows that
         * the presenter stopped before validation.
         */
        val amounts = mutableListOf<Double>()
        override fun submitPayment(key: String?, items: List<*>?, amount: Double, first: String?, second: String?, flag: Boolean): Single<*> {
            amounts.add(amount)
            return answer
        }
        override fun calculatePayment(key: String?, first: List<*>?, second: List<*>?, amount: Double): Single<*> {
            amounts.add(amount)
            return answer
        }
    }

    private class TypeScreen : PickAProcessView {
        override val viewState = PickAProcessState()
        override fun onStateChanged() {}
        override fun onPresenterAttached() {}
    }

    private class AmountScreen : EnterAmountView {
        override val state = ObtaRoEnterAmountState()
        override val viewState get() = state
        override fun render() {}
    }

    /**
     * Every validation call answers with an empty rollover claim list unless a test replaces
     * answer.
     */
    private val payments = Payments(Single.just(Result(PnpValidationRolloverClaimList())))
    private val rolloverClaims = RolloverClaimsUseCaseImpl().apply {
        obtaRoRolloverClaimsRepository = ObtaRoRolloverClaimsRepositoryImpl().apply { obtaRoRolloverClaimsVolatileStorage = RolloverPlanClaimsStorage() }
    }
    /**
     * The submit use case reads client configuration, PMB claim and validation data from fresh
     * volatile storages. The remote side of the validation is replaced by the payments fake.
     */
    private val claim = SubmitObtaRoUseCaseImpl().apply {
        clientConfigurationRepository = ClientConfigurationRepositoryImpl().apply { clientConfigurationVolatileStorage = ClientConfigStorage() }
        pnpPmbClaimRepository = PnpPmbClaimRepositoryImpl().apply { pnpPmbClaimVolatileStorage = PnpPmbClaimStorage() }
        pnpValidationRepository = PnpValidationRepositoryImpl().apply {
            pnpValidationVolatileStorage = PnpValidationStorage()
            pnpValidationRemoteStorage = payments
        }
    }

    @get:Rule
    val mainThread = MainThreadTrampoline()

    @Before
    fun setUp() {
        val loaded = ClaimListData().apply {
            // Claim ids are the index plus one, so the amounts map to ids 1, 2 and 3. Only the
            // first payment amount is set on each claim.
            claims = listOf("10.00", "20.50", "5.25").mapIndexed { i, amount ->
                RolloverClaim().apply { claimId = i + 1L; claimExpenses.firstPayment = MoneyAmount(BigDecimal(amount)) }
            }
        }
        // blockingAwait ensures the claims are stored before any test body runs.
        rolloverClaims.obtaRoRolloverClaimsRepository.addTotal(loaded).blockingAwait()
    }

    /** The chooser stores claims 1 and 3 as chosen; the provider claim type is then picked. */
    private fun chooseClaimsAsProviderClaim(): TypeScreen {
        // Ids 1 and 3 pick 10.00 and 5.25, so the total is 10.00 + 5.25 = 15.25 and two claims are
        // listed.
        rolloverClaims.updateSelectedClaims(listOf(1L, 3L))
        val presenter = PickAProcessPresenterImpl()
        presenter.rolloverClaimsUseCase = rolloverClaims
        presenter.submitObtaRoUseCase = claim
        val screen = TypeScreen()
        presenter.attachView(screen)
        presenter.onPmpClicked()
        return screen
    }

    private fun amountEntered(amount: Double): AmountScreen {
        val presenter = ObtaRoEnterAmountPresenterImpl()
        presenter.submitObtaRoUseCase = claim
        presenter.errorTranslator = ErrorTranslator { DialogMessage("Claim", it.message) }
        val screen = AmountScreen()
        presenter.attachView(screen)
        // The amount presenter is given only the submit use case, so this 15.25 has to reach it
        // through that use case from the choice made on the type screen.
        assertEquals(15.25, screen.state.totalAmount, 0.0)
        screen.state.amount = amount
        presenter.onAmountChanged()
        presenter.onSubmit()
        return screen
    }

    @Test
    fun chosenClaimsGiveTheTotalAndAValidProviderClaim() {
        val screen = chooseClaimsAsProviderClaim()
        assertEquals(15.25, screen.viewState.balance, 0.0)
        assertEquals(2, screen.viewState.claims.size)
        assertEquals(ClaimType3.PMP, screen.viewState.type)
        assertTrue(screen.viewState.isValid)
    }

    @Test
    fun anAmountWithinTheTotalIsValidatedInCentsAndMovesOn() {
        chooseClaimsAsProviderClaim()
        // 12.345 reaches the service as 12.34, with two decimals. It lies within the 15.25 total,
        // so validation runs once.
        val screen = amountEntered(12.345)
        assertEquals(listOf(12.34), payments.amounts)
        assertTrue(screen.state.enabled)
        assertFalse(screen.state.valid)
        assertFalse(screen.state.loading)
    }

    @Test
    fun anAmountOverTheTotalIsStoppedBeforeValidation() {
        chooseClaimsAsProviderClaim()
        // 20.0 exceeds the 15.25 total, so the service is never called.
        val screen = amountEntered(20.0)
        assertTrue(payments.amounts.isEmpty())
        assertTrue(screen.state.valid)
        assertFalse(screen.state.enabled)
    }

    @Test
    fun aRefusedValidationShowsItsError() {
        chooseClaimsAsProviderClaim()
        // The reply is swapped before submitting. The error's message reaches the picker state
        // through the translator set in amountEntered, which copies it into the DialogMessage
        // text.
        payments.answer = Single.just(Result<Any>(ErrorEntity().apply { message = "Amount not allowed" }))
        val screen = amountEntered(10.0)
        assertEquals("Amount not allowed", screen.state.pickerState?.message)
        assertFalse(screen.state.enabled)
        assertFalse(screen.state.visible)
    }
}
