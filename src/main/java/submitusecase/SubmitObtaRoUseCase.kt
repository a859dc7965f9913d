package submitusecase

import state.PayrollSummary

/**
 * The pick-and-process claim being put together and submitted. Its presenters inject it as
 * state.PayrollSummary, so this name stands for that interface (AppInjector binds it to
 * SubmitObtaRoUseCaseImpl).
 */
typealias SubmitObtaRoUseCase = PayrollSummary
