package app.injection

import android.app.Application
import app.api.ApiRegistry
import messages.AppMessagesRemoteStorage
import appmessagesstorage.AppMessagesVolatileStorage
import rating.AppRatingRemoteStorage
import appratingstorage.AppRatingVolatileStorage
import app.service.ApiService
import app.service.ValueHolder
import appstatestorage.AppStateVolatileStorage
import appinfo.AppPersistentStorage
import app.wage.form.WageFormView
import app.ui.contract.PhotoScanView
import app.ui.contract.ImportView as BarcodeScanResultsPresenter
import app.ui.contract.ProgressView as BarcodeScannerInfoPresenter
import app.ui.contract.SettingsView as BarcodeScannerPresenter
import app.ui.contract.SyncView
import barcode.BarcodeScannerRemoteStorage
import barcodestorage.BarcodeScannerVolatileStorage
import config.ConfigStore
import intercom.IntercomChatPresenter
import contract.ClaimsAiEntryDecisionPresenter
import claims.ClaimsAiPresenter
import aistorage.ClaimsAiPersistentStorage
import claimsai.ClaimsAiRemoteStorage
import claimsai.ClaimsAiVolatileStorage
import claimsai.ClaimsAiUseCase
import factories.KeyFactory2
import factories.BeanHolder
import claimsstorage.HealthCareCardReceiptsRemoteStorage
import claimwizardchoosercontract.ClaimWizardChooserPresenter
import usecase.ClaimWizardChooserUseCase
import storage.CurrentClaimRemoteStorage
import claimwizardstorage.CurrentClaimTempVolatileStorage
import currentclaim.CurrentClaimVolatileStorage
import claimwizardstorage.DataImportVolatileStorage
import claimwizardstorage.HmrClaimPersistentStorage
import com.elrifen.b_adapter.presenter.account_statements.AccountStatementCommuterDetailPresenterImpl
import com.elrifen.b_adapter.presenter.account_statements.AccountStatementsPresenterImpl
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeCopyrightNoticePresenterImpl
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeScanResultsPresenterImpl
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeScannerInfoPresenterImpl
import com.elrifen.b_adapter.presenter.barcode_scanner.BarcodeScannerPresenterImpl
import com.elrifen.b_adapter.presenter.barcode_scanner.EnterBarcodeManuallyPresenterImpl
import com.elrifen.b_adapter.presenter.chat.IntercomChatPresenterImpl
import com.elrifen.b_adapter.presenter.claim_wizard_chooser.ClaimWizardChooserPresenterImpl
import com.elrifen.b_adapter.presenter.connectivity.ConnectivityPresenterImpl
import com.elrifen.b_adapter.presenter.fsa_direct_pay.TeldaBexSettingsPresenterImpl
import com.elrifen.b_adapter.presenter.home.UserHomePresenterImpl
import com.elrifen.b_adapter.presenter.login.ChangePasswordPresenterImpl
import com.elrifen.b_adapter.presenter.login.ChangeSecurityQuestionPresenterImpl
import com.elrifen.b_adapter.presenter.login.ChooseSecurityQuestionPresenterImpl
import com.elrifen.b_adapter.presenter.login.EmailVerificationPresenterImpl
import com.elrifen.b_adapter.presenter.login.ForgotPasswordPresenterImpl
import com.elrifen.b_adapter.presenter.login.IdVerificationPresenterImpl
import com.elrifen.b_adapter.presenter.login.LoadingPresenterImpl
import com.elrifen.b_adapter.presenter.login.LoginPresenterImpl
import com.elrifen.b_adapter.presenter.login.LogosPresenterImpl
import com.elrifen.b_adapter.presenter.login.ReEnterPinPresenterImpl
import com.elrifen.b_adapter.presenter.login.SelfServicePresenterImpl
import com.elrifen.b_adapter.presenter.login.SetupPinPresenterImpl
import com.elrifen.b_adapter.presenter.mfa.MfaEnterCodePresenterImpl
import com.elrifen.b_adapter.presenter.mfa.MfaOptionsPresenterImpl
import com.elrifen.b_adapter.presenter.mfa.MfaSecurityPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.EditDependentImagePresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ParticipatingHealthPlansPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.PickAProcessPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoAddPatientPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoAddProviderPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoAutoPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoClaimChooserFiltersPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoClaimChooserPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoEnterAmountPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoHiddenClaimsPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoNotCoveredPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSelectDependentPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSelectProviderPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSelectUnverifiedPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSettingsConfirmationPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSettingsPresenterImpl
import com.elrifen.b_adapter.presenter.pick_and_process.ObtaRoSummaryPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.ContactInfoPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.EditPhoneNumbersPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.EmailPreferencesPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.LoginPreferencesSettingsPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.NotificationsSettingsPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.ProfilePreferencesPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.ReimbursementPresenterImpl
import com.elrifen.b_adapter.presenter.profile_preferences.TextPreferencesPresenterImpl
import com.elrifen.b_adapter.presenter.resume_session.ResumeSessionPresenterImpl
import com.elrifen.b_adapter.presenter.session_timeout.SessionTimeoutPresenterImpl
import com.elrifen.b_adapter.presenter.settings.AppOptionsPresenterImpl
import com.elrifen.b_adapter.presenter.settings.ContactUsPresenterImpl
import com.elrifen.b_adapter.presenter.settings.OnlineAccessPresenterImpl
import com.elrifen.b_adapter.presenter.settings.ProvideAppFeedbackContractImpl
import com.elrifen.b_adapter.presenter.settings.SettingsPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.AddPatientPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.AddProviderPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.AddReceiptsPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.AddSignaturePresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.CustomInstructionsPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.EnterReceiptsPreviewPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.NoReceiptProvidedPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.OneTimePaymentPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.PatientMoreInfoPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.PatientSSNPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.ReceiptOptionsPagePresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.ReceiptsGalleryPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.SelectDependentPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.SelectDescriptionPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.ServiceDetailsPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.SignatureDetailsPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.SummaryPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.claims_ai.ClaimsAiEntryDecisionPresenterImpl
import com.elrifen.b_adapter.presenter.submit_flow.claims_ai.ClaimsAiReceiptLineItemsPresenterImpl
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationOptionsPresenterImpl
import com.elrifen.b_adapter.presenter.two_fa.AccountVerificationSelfIdPresenterImpl
import com.elrifen.b_adapter.presenter.two_fa.SelfIdPresenterImpl
import com.elrifen.b_adapter.presenter.two_fa.TwoFaEnterPinPresenterImpl
import com.elrifen.b_adapter.presenter.two_fa.TwoFaPinOptionsPresenterImpl
import com.elrifen.b_adapter.repository.account_statement.AccountStatementRepositoryImpl
import com.elrifen.b_adapter.repository.app.AppRepositoryImpl
import com.elrifen.b_adapter.repository.app_message.AppMessagesRepositoryImpl
import com.elrifen.b_adapter.repository.app_ratings.AppRatingRepositoryImpl
import com.elrifen.b_adapter.repository.app_state.AppStateRepositoryImpl
import com.elrifen.b_adapter.repository.app_theme.AppThemeRepositoryImpl
import com.elrifen.b_adapter.repository.barcode_scanner.BarcodeScannerRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.CurrentClaimTempRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.DataImportRepositoryImpl
import com.elrifen.b_adapter.repository.claim_wizard.HmrClaimWizardRepositoryImpl
import com.elrifen.b_adapter.repository.claims_ai.ClaimsAiRepositoryImpl
import com.elrifen.b_adapter.repository.claims_and_activity.ClaimsAndActivityRepositoryImpl
import com.elrifen.b_adapter.repository.claims_and_activity.HealthCareCardReceiptsRepositoryImpl
import com.elrifen.b_adapter.repository.commuter.CommuterRepositoryImpl
import com.elrifen.b_adapter.repository.connectivity.ConnectivityRepositoryImpl
import com.elrifen.b_adapter.repository.countries.ContactInfoRepositoryImpl
import com.elrifen.b_adapter.repository.custom_instructions.CustomInstructionsRepositoryImpl
import com.elrifen.b_adapter.repository.dependent.DpImageRepositoryImpl
import com.elrifen.b_adapter.repository.ee_app_settings.EmployeeAppSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.ee_settings.EmployeeSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.environment.ServerRepositoryImpl
import com.elrifen.b_adapter.repository.expenses.ExpenseTypesRepositoryImpl
import com.elrifen.b_adapter.repository.fcm.FcmTokenRepositoryImpl
import com.elrifen.b_adapter.repository.file.FileRepositoryImpl
import com.elrifen.b_adapter.repository.fsa_direct_pay.TeldaBexRepositoryImpl
import com.elrifen.b_adapter.repository.intercom.IntercomRepositoryImpl
import com.elrifen.b_adapter.repository.login.CfmsSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.login.ChangePasswordRepositoryImpl
import com.elrifen.b_adapter.repository.login.ClientConfigurationRepositoryImpl
import com.elrifen.b_adapter.repository.login.EnrolledPlansRepositoryImpl
import com.elrifen.b_adapter.repository.login.LoginRepositoryImpl
import com.elrifen.b_adapter.repository.login.LogosRepositoryImpl
import com.elrifen.b_adapter.repository.login.PasswordRulesRepositoryImpl
import com.elrifen.b_adapter.repository.login.PinRetryNumberRepositoryImpl
import com.elrifen.b_adapter.repository.login.StatesRepositoryImpl
import com.elrifen.b_adapter.repository.login.TempUserRepositoryImpl
import com.elrifen.b_adapter.repository.login.WellnessRepositoryImpl
import com.elrifen.b_adapter.repository.login_moment.LoginMomentRepositoryImpl
import com.elrifen.b_adapter.repository.login_status.LoginStatusRepositoryImpl
import com.elrifen.b_adapter.repository.logout.LogoutRepositoryImpl
import com.elrifen.b_adapter.repository.mfa.MfaRepositoryImpl
import com.elrifen.b_adapter.repository.notifications.LastTappedNotificationKeyRepositoryImpl
import com.elrifen.b_adapter.repository.notifications.NotificationMessagesRepositoryImpl
import com.elrifen.b_adapter.repository.notifications.NotificationSettingsRepositoryImpl
import com.elrifen.b_adapter.repository.notifications.PushNotificationsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.HealthPlanCarriersRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ObtaRoClaimClaimFiltersRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ObtaRoHiddenClaimsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ObtaRoRolloverClaimsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.PnpAutoPayOptionsRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.PnpPmbClaimRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.PnpValidationRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.ProvidersRepositoryImpl
import com.elrifen.b_adapter.repository.pick_and_process.UnverifiedCardTransactionsRepositoryImpl
import com.elrifen.b_adapter.repository.profile_preferences.EmailOptionsRepositoryImpl
import com.elrifen.b_adapter.repository.profile_preferences.TextOptionsRepositoryImpl
import com.elrifen.b_adapter.repository.reimbursement.ReimbursementRepositoryImpl
import com.elrifen.b_adapter.repository.resources.ResourcesRepositoryImpl
import com.elrifen.b_adapter.repository.resume_session.ResumeSessionRepositoryImpl
import com.elrifen.b_adapter.repository.session.CurrentSessionRepositoryImpl
import com.elrifen.b_adapter.repository.session.LastUserInteractionRepositoryImpl
import com.elrifen.b_adapter.repository.settings.FedsEnrollmentRepositoryImpl
import com.elrifen.b_adapter.repository.settings.SettingsRepositoryImpl
import com.elrifen.b_adapter.repository.sso_init.SSOInitRepositoryImpl
import com.elrifen.b_adapter.repository.submit.SubmissionServiceRepositoryImpl
import com.elrifen.b_adapter.repository.time.TimeRepositoryImpl
import com.elrifen.b_adapter.repository.two_fa.TwoFaAuthRepositoryImpl
import com.elrifen.b_adapter.repository.user.UserLocalDataRepositoryImpl
import com.elrifen.b_adapter.repository.user.UserProfileRepositoryImpl
import com.elrifen.c_business.auto_pay.AutoPayUseCaseImpl
import com.elrifen.c_business.barcode_scanner.BarCodeScannerUseCaseImpl
import com.elrifen.c_business.claim_wizard_chooser.ClaimWizardChooserUseCaseImpl
import com.elrifen.c_business.claims_ai.ClaimsAiUseCaseImpl
import com.elrifen.c_business.connectivity.ConnectivityUseCaseImpl
import com.elrifen.c_business.dependent.EnterSelectDependentUseCaseImpl
import com.elrifen.c_business.fcm.FcmTokenUseCaseImpl
import com.elrifen.c_business.fsa_direct_pay.TeldaBexUseCaseImpl
import com.elrifen.c_business.intercom.IntercomChatUseCaseImpl
import com.elrifen.c_business.login.BaseLoginUseCase
import com.elrifen.c_business.login.LoginUseCase
import com.elrifen.c_business.login.BaseLoginUseCaseImpl
import com.elrifen.c_business.login.ChangePasswordUseCase
import com.elrifen.c_business.login.ChangePasswordUseCaseImpl
import com.elrifen.c_business.login.LoginUseCaseImpl
import com.elrifen.c_business.login.LogosUseCase
import com.elrifen.c_business.login.LogosUseCaseImpl
import com.elrifen.c_business.mfa.MfaUseCaseImpl
import com.elrifen.c_business.notifications.PushNotificationsUseCaseImpl
import com.elrifen.c_business.pick_and_process.RolloverClaimsUseCaseImpl
import com.elrifen.c_business.pick_and_process_hccr.ObtaRoUnverifiedTransactionsUseCaseImpl
import com.elrifen.c_business.profile_preferences.ContactInfoUseCaseImpl
import com.elrifen.c_business.profile_preferences.ProfilePreferencesUseCaseImpl
import com.elrifen.c_business.profile_preferences.ReimbursementUseCaseImpl
import com.elrifen.c_business.resume_session.ResumeSessionUseCaseImpl
import com.elrifen.c_business.session_timeout.NextSessionTimeoutUseCaseImpl
import com.elrifen.c_business.session_timeout.SessionTimeoutProvider
import com.elrifen.c_business.session_timeout.SessionUseCaseImpl
import com.elrifen.c_business.settings.SettingsUseCaseImpl
import com.elrifen.c_business.states.StatesUseCaseImpl
import com.elrifen.c_business.submit.AddClaimReceiptsUseCaseImpl
import com.elrifen.c_business.submit.CommuterUseCaseImpl
import com.elrifen.c_business.submit.ExpenseTypesUseCaseImpl
import com.elrifen.c_business.submit.MoreInfoRequiredUseCaseImpl
import com.elrifen.c_business.submit.ProvidersUseCaseImpl
import com.elrifen.c_business.submit.SignatureDetailsUseCaseImpl
import com.elrifen.c_business.submit.SubmitCurrentClaimUseCaseImpl
import com.elrifen.c_business.submit.SubmitObtaRoUseCaseImpl
import com.elrifen.c_business.submit.SummaryUseCaseImpl
import com.elrifen.c_business.submit.WellnessUseCaseImpl
import com.elrifen.c_business.theme.AppThemeUseCaseImpl
import com.elrifen.c_business.two_fa.TwoFaUseCaseImpl
import com.elrifen.c_business.user_home.UserHomeCurrentAccountsUseCaseImpl
import com.elrifen.c_business.user_home.UserHomeUseCaseImpl
import com.elrifen.ezreceipts.EzReceiptsApp
import com.elrifen.ezreceipts.a_framework.analytics.FirebaseAnalyticsProviderImpl
import com.elrifen.ezreceipts.a_framework.api.RetrofitApiEndpointProvider
import com.elrifen.ezreceipts.a_framework.connectivity.ConnectivityProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.DeviceInfoProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.FeaturesAvailableProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.LocalDependentEntityIdProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.ResourceProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.SessionTimeoutProviderImpl
import com.elrifen.ezreceipts.a_framework.provider.TimerProviderImpl
import com.elrifen.ezreceipts.a_framework.repository.MultipleSessionRepositoriesImpl
import com.elrifen.ezreceipts.a_framework.rx.AndroidRxThreadingProvider
import com.elrifen.ezreceipts.a_framework.storage.persisted.AccountStatementRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.AppMessagesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.AppPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.AppRatingRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.AppThemePersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.BarcodeScannerPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.BarcodeScannerRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CfmsSettingsPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CfmsSettingsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ChangePasswordRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ClaimsAiPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ClaimsAiRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ClaimsAndActivityRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ClientConfigurationRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CommuterRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ContactInfoRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CountriesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CurrentClaimRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.CustomInstructionsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.EmailOptionsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.EmployeeAppSettingsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.EmployeeSettingsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.EnrolledPlansRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ExpenseTypesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.FcmTokenPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.FcmTokenRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.FedsEnrollmentRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.FilePersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.FileRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.TeldaBexRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.HealthCareCardReceiptsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.HealthPlanCarriersRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.HmrClaimPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.IntercomPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.IntercomRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.LoginApiRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.LoginPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.LogosPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.LogoutRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.MfaRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.NotificationMessagesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.NotificationSettingsPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.NotificationSettingsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.PasswordRulesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ObtaRoClaimFiltersPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ObtaRoRolloverClaimsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.PnpAutoPayOptionsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.PnpClaimRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.PnpRolloverClaimsHeaderCountsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.PnpValidationRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ProvidersRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ReimbursementRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ResourcesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.SSOInitRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ServerInMaintenanceModeRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.ServerPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.SettingsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.StatesRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.SubmissionServiceRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.TextOptionsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.TwoFaAuthPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.TwoFaAuthRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.UnverifiedCardTransactionsRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.UserPersistentStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.persisted.WellnessRemoteStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.AppStateVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.ConnectivityVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.CurrentSessionVolatileStorageProvider
import com.elrifen.ezreceipts.a_framework.storage.volatil.DpImageVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.LastUserInteractionTimeVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginSettingsVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.LoginStatusVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.PinRetryNumberVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.ProvidersVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.PushNotificationsVolatileStorageImpl
import com.elrifen.ezreceipts.a_framework.storage.volatil.TimeStorageImpl
import com.elrifen.ezreceipts.a_framework.translators.ChangePasswordErrorTranslator
import com.elrifen.ezreceipts.a_framework.translators.LoginErrorTranslator
import com.elrifen.ezreceipts.a_framework.translators.SubmitPnpClaimErrorTranslator
import com.elrifen.ezreceipts.feature.common.framework.presentation.ConnectivityErrorTranslator
import com.elrifen.ezreceipts.feature.common.framework.presentation.ImportReceiptErrorTranslator
import commuterstorage.CommuterBenefitVolatileStorage
import commuter.CommuterRemoteStorage
import commuterstorage.CommuterVolatileStorage
import connectivitycontract.ConnectivityPresenter
import app.connectivity.OnConnectivityRefreshCallback
import connectivitystorage.ConnectivityVolatileStorage
import connectivityusecase.ConnectivityUseCase
import contactinfo.ContactInfoRemoteStorage
import countries.CountriesRemoteStorage
import instructions.CustomInstructionsRemoteStorage
import instructions.CustomInstructionsRepository
import instructions.CustomInstructionsVolatileStorage
import app.entity.EntityRepository
import usecase.EnterSelectDependentUseCase
import employeesettings.EmployeeSettingsRemoteStorage
import employeesettingsstorage.EmployeeSettingsVolatileStorage
import errors.ErrorTranslator
import expensetypes.ExpenseTypesRemoteStorage
import expensesstorage.ExpenseTypesVolatileStorage
import fcm.FcmTokenPersistentStorage
import fcmstorage.FcmTokenRemoteStorage
import fcmstorage.FcmTokenVolatileStorage
import fcm.FcmTokenUseCase
import filestorage.FilePersistentStorage
import filestorage.FileRemoteStorage
import teldabex.TeldaBexPresenter
import fsadirectpaystorage.TeldaBexRemoteStorage
import fsadirectpayusecase.TeldaBexUseCase
import app.home.model.UserHomeContract
import intercomstorage.IntercomPersistentStorage
import intercomstorage.IntercomRemoteStorage
import intercomstorage.IntercomVolatileStorage
import usecase.IntercomChatUseCase
import app.login.ui.ChangePasswordPresenter
import login.ChangeSecurityQuestionPresenter
import login.ChooseSecurityQuestionPresenter
import app.login.ui.EmailVerificationPresenter
import app.login.ui.ForgotPasswordPresenter
import contract.IdVerificationPresenter
import contract.LoadingPresenter
import logincontract.LoginPresenter
import app.login.ui.LogosPresenterContract
import contract.ReEnterPinPresenter
import contract.SelfServicePresenter
import app.login.ui.PinSetupPresenterContract
import loginmomentstorage.LoginMomentVolatileStorage
import loginstatus.LoginStatusStorage
import loginstorage.CfmsSettingsPersistentStorage
import app.storage.CfmsSettingsRemoteStorage
import app.storage.ChangePasswordRemoteStorage
import configuration.ClientConfigurationRemoteStorage
import loginstorage.ClientConfigurationVolatileStorage
import plans.EnrolledPlansRemoteStorage
import loginstorage.EnrolledPlansVolatileStorage
import storage.LoginApiRemoteStorage
import storage.LoginOptionsVolatileStorage
import storage.LoginPersistentStorage
import settings.LoginSettingsStorage
import logos.LogosStorage
import password.PasswordRulesRemoteStorage
import pinretry.PinRetryNumberStorage
import serverstate.ServerInMaintenanceModeRemoteStorage
import storage.StatesRemoteStorage
import storage.StatesVolatileStorage
import loginstorage.TempUserVolatileStorage
import wellness.WellnessRemoteStorage
import storage.WellnessVolatileStorage
import logout.LogoutRemoteStorage
import contract.EnterCodePresenter
import app.mfa.state.DetailScreen as EditPresenter
import contract.SettingsPresenter
import mfa.MfaChallengeStorage
import app.holder.RequestFactory
import mfa.MfaTokenStorage
import mfa.MfaStorage
import mfa.MfaUseCase
import modules.FeatureModule
import notificationsstorage.LastTappedNotificationKeyVolatileStorage
import storage.NotificationMessagesRemoteStorage
import notificationsstorage.NotificationMessagesVolatileStorage
import storage.NotificationSettingsPersistentStorage
import storage.NotificationSettingsRemoteStorage
import notificationsstorage.NotificationSettingsVolatileStorage
import push.PushFlagStorage
import notifications.PushNotificationsUseCase
import obtaro.EditDependentImagePresenter
import app.obtaro.claims.ParticipatingHealthPlansPresenter
import app.obtaro.claims.PickAProcessPresenter
import pickandprocesscontract.ObtaRoAddPatientPresenter
import app.obtaro.claims.AddPmpPresenter
import app.obtaro.claims.ObtaRoPresenter
import app.obtaro.claims.FilterPresenter
import app.obtaro.claims.ObtaRoClaimChooserPresenter
import app.obtaro.claims.ObtaRoEnterAmountPresenter
import app.obtaro.claims.HiddenClaimsPresenter
import app.obtaro.claims.NotCoveredPresenter
import app.obtaro.claims.ObtaRoSelectDependentPresenter
import pickandprocesscontract.ObtaRoSelectProviderPresenter
import app.obtaro.claims.ObtaRoSelectUnverifiedPresenter
import app.obtaro.claims.ObtaRoSettingsConfirmationPresenter
import app.obtaro.claims.AddProviderView
import app.obtaro.claims.SummaryPresenter
import pickandprocesscontract.ObtaRoSummaryPresenter
import app.mfa.state.SettingsScreen as MfaSecurityPresenter
import repository.ScanRepository
import repository.SsnLookup
import repository.ResultHolder
import repository.RecordRepository
import repository.CurrentHolder
import repository.ReportService
import repository.SelectionHolder
import repository.AccountService
import repository.EntryStore
import repository.RecordSubmitter
import repository.StatusFetcher
import repository.ProfileHolder
import repository.PaymentService
import repository.SettingsHolder
import repository.ItemRepository
import providers.ProvidersStorage
import repository.KeyedFetcher
import repository.ListHolder
import usecase.RolloverClaimsUseCase
import contact.ContactInfoPresenter
import notifications.EditPhoneNumbersPresenter
import notifications.EmailPreferencesPresenter
import notifications.LoginPreferencesPresenter
import notifications.NotificationSettingsPresenter
import notifications.ProfilePreferencesPresenter
import notifications.ReimbursementPresenter
import notifications.TextPreferencesPresenter
import app.storage.contract.LookupSource
import app.storage.contract.KeyedLookupSource
import app.storage.contract.EntityHolder
import preferencesusecase.ContactInfoUseCase
import usecase.ProfilePreferencesUseCase
import usecase.ReimbursementUseCase
import analytics.AnalyticsProvider
import provider.DeviceInfoProvider
import provider.FeaturesAvailableProvider
import providers.LocalDependentEntityIdProvider
import provider.ResourceProvider
import threading.ThreadingProvider
import provider.TimerProvider
import reimbursement.ReimbursementRemoteStorage
import repositories.AccountStatementRepository
import server.RecordHolder
import server.ValueSetter
import server.TextHolder
import server.AppStateRepository
import server.AppThemeRepository
import server.ScanStore
import server.Linker
import repositories.ChangePasswordRepository
import server.Assignment
import server.ScheduleStore
import server.Holder3
import server.Context2
import server.Flag
import server.EntityMapper
import server.PreferenceHolder
import server.ItemHolder2
import server.Holder7
import server.Holder9
import server.Ledger
import server.Finder2
import server.Settings2
import server.Holder10
import server.Store3
import server.Session3
import server.EntityFinder
import server.ReportRunner
import server.ValueLoader
import server.ListQuery
import server.SessionProvider
import repositories.HmrClaimWizardRepository
import server.StateLoader
import server.StorageKeyHolder
import server.CountHolder
import server.TimeHolder
import server.LoginSettingsStore
import server.FlagHolder
import server.PayCalculator
import server.PairMapper
import server.Dispatcher
import server.Resettable
import server.Importer
import server.Session2
import server.Fetcher
import server.ItemSlot
import server.Counter
import server.Aggregator
import server.IntHolder
import server.HolderWrapper
import server.BatchStore
import server.IndexStore
import server.Validator
import server.StoreHolder
import server.RecordWriter
import server.Toggle
import server.ArrayQuery
import server.Labeled
import server.PairQuery
import server.Resolver
import server.Notifier
import server.ItemHolder
import server.EntryHolder
import server.Range
import server.SessionManager
import server.Catalog
import server.Repository
import server.Holder6
import server.Holder8
import app.entity.callback.ImportCallback
import resumecontract.ResumeSessionPresenter
import resumesessionstorage.ResumeSessionVolatileStorage
import resume.ResumeSessionUseCase
import runmode.ServerPersistentStorage
import session.CurrentSessionVolatileStorage
import timeout.SessionTimeoutStorage
import timeoutcontract.SessionTimeoutPresenter
import session.NextSessionTimeoutUseCase
import session.SessionUseCase
import settingscontract.AppOptionsPresenter
import settingscontract.ContactUsPresenter
import contract.OnlineAccessPresenter
import contract.AppFeedbackPresenter
import settings.FedsEnrollmentRemoteStorage
import settings.SettingsRemoteStorage
import settingsusecase.SettingsUseCase
import sso.SsoInitRemoteStorage
import app.statements.state.CommuterDetailPresenter
import app.statements.state.AccountStatementsPresenter
import statements.AccountStatementRemoteStorage
import usecase.StatesUseCase
import submission.SubmissionStorage
import contract.AddPatientPresenter
import contract.BenefitCard
import model.AddReceiptsPresenter
import app.presenter.model.AddSignaturePresenter
import app.presenter.model.CustomInstructionsPresenter
import submitcontract.EnterReceiptsPreviewPresenter
import submitcontract.NoReceiptProvidedPresenter
import app.presenter.model.OneTimePaymentPresenter
import app.presenter.model.PatientMoreInfoPresenter
import app.presenter.model.PatientSSNPresenter
import app.presenter.model.ReceiptOptionsPagePresenter
import app.presenter.model.ClaimGalleryPresenter
import model.SelectDependentPresenter
import app.presenter.model.SelectDescriptionPresenter
import submitcontract.ServiceDetailsPresenter
import app.presenter.model.SignatureDetailsPresenter
import state.EnrollmentState
import state.ExpenseReportView
import state.ClaimRecord
import usecase.MoreInfoRequiredUseCase
import state.ExpenseTypes
import state.CipherContext
import usecase.SubmitCurrentClaimUseCase
import submitusecase.SubmitObtaRoUseCase
import state.ExpenseSummary
import state.BenefitRecord
import themestorage.AppThemePersistentStorage
import apptheme.AppThemeUseCase
import time.TimeSource
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module
import toothpick.configuration.Configuration
import twofacontract.AccountVerificationOptionsPresenter
import twofacontract.AccountVerificationSelfIdPresenter
import twofacontract.SelfIdPresenter
import twofacontract.TwoFaEnterPinPresenter
import twofa.TwoFaPinOptionsPresenter
import twofa.TwoFaAuthPersistentStorage
import repository.TwoFaAuthRemoteStorage
import twofa.TwoFaAuthVolatileStorage
import twofa.TwoFaUseCase
import unverifiedtransactionsusecase.ObtaRoUnverifiedTransactionsUseCase
import usecase.UserHomeCurrentAccountsUseCase
import usecase.UserHomeUseCase
import userstorage.UserPersistentStorage
import user.UserProfileVolatileStorage
import app.storage.AppMessagesStorageProvider
import app.storage.AppRatingStorageProvider
import app.storage.BarcodeScannerStorageProvider
import app.storage.ClaimsAiStorageProvider
import app.storage.ClaimsAndActivityStorageProvider
import app.storage.ClientConfigurationStorageProvider
import app.storage.CommuterBenefitStorageProvider
import app.storage.CommuterStorageProvider
import app.storage.CurrentClaimTempStorageProvider
import app.storage.CurrentClaimStorageProvider
import app.storage.CustomInstructionsStorageProvider
import app.storage.DataImportStorageProvider
import app.storage.EmployeeAppSettingsStorageProvider
import app.storage.EmployeeSettingsStorageProvider
import app.storage.EnrolledPlansStorageProvider
import app.storage.ExpenseTypesStorageProvider
import app.storage.FcmTokenStorageProvider
import app.storage.HealthPlanCarriersStorageProvider
import app.storage.IntercomStorageProvider
import app.storage.LastTappedNotificationKeyStorageProvider
import app.storage.LoginMomentStorageProvider
import app.storage.LoginOptionsStorageProvider
import app.storage.MfaChallengeStorageProvider
import app.storage.MfaTokenStorageProvider
import app.storage.MfaStorageProvider
import app.storage.NotificationMessagesStorageProvider
import app.storage.NotificationSettingStorageProvider
import app.storage.ObtaRoHiddenClaimsStorageProvider
import app.storage.ObtaRoRolloverClaimsStorageProvider
import app.storage.PnpAutoPayOptionsStorageProvider
import app.storage.PnpPmbClaimStorageProvider
import app.storage.PnpRolloverClaimsHeadersCountStorageProvider
import app.storage.PnpValidationStorageProvider
import app.storage.ReimbursementTempStorageProvider
import app.storage.ResumeSessionStorageProvider
import volatilestorage.StatesVolatileStorageProvider
import volatilestorage.TempUserVolatileStorageProvider
import app.storage.TextOptionsStorageProvider
import app.storage.TwoFaAuthStorageProvider
import app.storage.UnverifiedCardTransactionsStorageProvider
import app.storage.UserProfileStorageProvider
import app.storage.WellnessStorageProvider

/**
 * Owns the Toothpick "app" scope and installs every module that binds the
 * application's interfaces to their implementations.
 */
class AppInjector private constructor() : Injector {

    /**
     * The "app" scope opened in init; every call to inject resolves its fields against this one
     * scope.
     */
    private val scope: Scope

    /**
     * The order in init matters. The global configuration is set first, then the scope is opened
     * and stored, then the modules are installed into it. Modules are installed before the
     * constructor returns, so an injector reached through getInstance always has every binding in
     * place.
     */
    init {
        // This setting is global to Toothpick, not only to the "app" scope. The development
        // configuration turns on Toothpick's extra runtime checks, such as cycle detection, at
        // some cost on each injection. It is set before any scope is opened, so the checks cover
        // this scope from the start.
        Toothpick.setConfiguration(Configuration.forDevelopment())
        // openScope returns the existing scope when one named "app" is already open. A second
        // AppInjector would therefore install all modules again into the same scope. initInstance
        // prevents that by building at most one AppInjector.
        val scope = Toothpick.openScope("app")
        this.scope = scope
        // All six modules go into one scope, so they share a single namespace of bindings. A
        // binding in one module can depend on a type bound in another, whatever the order listed
        // here, because dependencies are looked up when an object is injected, not when a module
        // is installed. SessionModule is inner, so it can only be built here, from this instance.
        this.scope.installModules(
            SessionModule(),
            FeatureModule(),
            ApplicationModule(),
            FrameworkModule(),
            AdapterModule(),
            BusinessModule()
        )
    }

    override fun inject(`object`: Any) {
        Toothpick.inject(`object`, scope)
    }

    /**
     * Bindings for process-wide services: the Application itself, threading, resources, analytics
     * and device info.
     */
    private class ApplicationModule : Module() {
        init {
            // toInstance takes the object returned by EzReceiptsApp.getInstance() when this module
            // is constructed inside AppInjector's init. Every injection of Application receives
            // that same object. Whatever getInstance returns later is never seen here, so the
            // injector has to be created once that instance is in place.
            bind(Application::class.java).toInstance(EzReceiptsApp.getInstance())
            // Every ThreadingProvider in the app is the Android Rx implementation. Swapping
            // threading for a whole run means changing this one line.
            bind(ThreadingProvider::class.java).to(AndroidRxThreadingProvider::class.java)
            bind(FeaturesAvailableProvider::class.java).to(FeaturesAvailableProviderImpl::class.java)
            bind(LocalDependentEntityIdProvider::class.java).to(LocalDependentEntityIdProviderImpl::class.java)
            bind(ResourceProvider::class.java).to(ResourceProviderImpl::class.java)
            // All AnalyticsProvider injections go to the Firebase-backed implementation. No other
            // analytics binding exists in this scope.
            bind(AnalyticsProvider::class.java).to(FirebaseAnalyticsProviderImpl::class.java)
            bind(DeviceInfoProvider::class.java).to(DeviceInfoProviderImpl::class.java)
        }
    }

    /**
     * API access and storage bindings. Two styles are mixed here. Class bindings with to(...) let
     * Toothpick build the implementation itself. Provider bindings with toProviderInstance(...)
     * hand Toothpick one provider object, built right here, which every injection of that type
     * then asks for a value.
     */
    private class FrameworkModule : Module() {
        init {
            // Remote storages get their endpoints through ApiEndpointProvider, and every one of
            // them receives the Retrofit-backed implementation bound here.
            bind(ApiRegistry::class.java).to(RetrofitApiEndpointProvider::class.java)
            // The AppMessagesVolatileStorageProvider object is created once, when this module is
            // built, and held by the scope for its lifetime. No .singleton() is added, so each
            // injection calls its get(). Whether two injections share one storage is therefore
            // decided by that provider, not by this line. The same holds for every
            // toProviderInstance binding below.
            bind(AppMessagesVolatileStorage::class.java).toProviderInstance(AppMessagesStorageProvider())
            // Class bindings like this one add no .singleton(), so this line does not request a
            // single shared instance. Whether injections share one UserPersistentStorageImpl is
            // not fixed here.
            bind(UserPersistentStorage::class.java).to(UserPersistentStorageImpl::class.java)
            bind(OnConnectivityRefreshCallback::class.java).to(ConnectivityProviderImpl::class.java)
            // These five bindings share the ErrorTranslator type and differ only by name. A
            // consumer must ask for ErrorTranslator with a @Named qualifier whose string matches
            // one of these exactly. An unqualified ErrorTranslator has no binding in this scope,
            // and a misspelt name fails at injection time, not at compile time.
            bind(ErrorTranslator::class.java).withName("ImportReceiptErrorTranslator").to(ImportReceiptErrorTranslator::class.java)
            // Used with the password-change flow. The name string here and the consumer's
            // qualifier have to stay identical.
            bind(ErrorTranslator::class.java).withName("ChangePasswordErrorTranslator").to(ChangePasswordErrorTranslator::class.java)
            // Used by the login flow. The name string here and the consumer's qualifier have to
            // stay identical.
            bind(ErrorTranslator::class.java).withName("LoginErrorTranslator").to(LoginErrorTranslator::class.java)
            // Used when submitting pick-and-process claims. The name string here and the
            // consumer's qualifier have to stay identical.
            bind(ErrorTranslator::class.java).withName("SubmitPnpClaimErrorTranslator").to(SubmitPnpClaimErrorTranslator::class.java)
            // Its implementation lives under feature.common, not a_framework, but it is looked up
            // by name like the other four.
            bind(ErrorTranslator::class.java).withName("ConnectivityErrorTranslator").to(ConnectivityErrorTranslator::class.java)
            bind(ExpenseTypesVolatileStorage::class.java).toProviderInstance(ExpenseTypesStorageProvider())
            bind(ExpenseTypesRemoteStorage::class.java).to(ExpenseTypesRemoteStorageImpl::class.java)
            bind(StatesVolatileStorage::class.java).toProviderInstance(StatesVolatileStorageProvider())
            bind(EmployeeSettingsVolatileStorage::class.java).toProviderInstance(EmployeeSettingsStorageProvider())
            bind(StatesRemoteStorage::class.java).to(StatesRemoteStorageImpl::class.java)
            bind(TempUserVolatileStorage::class.java).toProviderInstance(TempUserVolatileStorageProvider())
            bind(PasswordRulesRemoteStorage::class.java).to(PasswordRulesRemoteStorageImpl::class.java)
            bind(ChangePasswordRemoteStorage::class.java).to(ChangePasswordRemoteStorageImpl::class.java)
            bind(LoginPersistentStorage::class.java).to(LoginPersistentStorageImpl::class.java)
            bind(LogosStorage::class.java).to(LogosPersistentStorageImpl::class.java)
            bind(HealthCareCardReceiptsRemoteStorage::class.java).to(HealthCareCardReceiptsRemoteStorageImpl::class.java)
            // Each session-related read goes through this one provider object. The storage handed
            // out for the current session is whatever its get() returns.
            bind(CurrentSessionVolatileStorage::class.java).toProviderInstance(CurrentSessionVolatileStorageProvider())
            bind(ClientConfigurationVolatileStorage::class.java).toProviderInstance(ClientConfigurationStorageProvider())
            bind(ServerInMaintenanceModeRemoteStorage::class.java).to(ServerInMaintenanceModeRemoteStorageImpl::class.java)
            bind(ServerPersistentStorage::class.java).to(ServerPersistentStorageImpl::class.java)
            bind(LoginApiRemoteStorage::class.java).to(LoginApiRemoteStorageImpl::class.java)
            bind(ValueHolder::class.java).toProviderInstance(EmployeeAppSettingsStorageProvider())
            bind(ApiService::class.java).to(EmployeeAppSettingsRemoteStorageImpl::class.java)
            bind(CommuterVolatileStorage::class.java).toProviderInstance(CommuterStorageProvider())
            bind(CommuterRemoteStorage::class.java).to(CommuterRemoteStorageImpl::class.java)
            bind(AppMessagesRemoteStorage::class.java).to(AppMessagesRemoteStorageImpl::class.java)
            bind(ClientConfigurationVolatileStorage::class.java).toProviderInstance(ClientConfigurationStorageProvider())
            bind(ClientConfigurationRemoteStorage::class.java).to(ClientConfigurationRemoteStorageImpl::class.java)
            bind(CfmsSettingsPersistentStorage::class.java).to(CfmsSettingsPersistentStorageImpl::class.java)
            bind(CfmsSettingsRemoteStorage::class.java).to(CfmsSettingsRemoteStorageImpl::class.java)
            bind(EnrolledPlansVolatileStorage::class.java).toProviderInstance(EnrolledPlansStorageProvider())
            bind(EnrolledPlansRemoteStorage::class.java).to(EnrolledPlansRemoteStorageImpl::class.java)
            bind(KeyFactory2::class.java).to(ClaimsAndActivityRemoteStorageImpl::class.java)
            bind(BeanHolder::class.java).toProviderInstance(ClaimsAndActivityStorageProvider())
            bind(NotificationSettingsRemoteStorage::class.java).to(NotificationSettingsRemoteStorageImpl::class.java)
            bind(NotificationMessagesRemoteStorage::class.java).to(NotificationMessagesRemoteStorageImpl::class.java)
            bind(WellnessVolatileStorage::class.java).toProviderInstance(WellnessStorageProvider())
            bind(WellnessRemoteStorage::class.java).to(WellnessRemoteStorageImpl::class.java)
            bind(SsnLookup::class.java).to(HealthPlanCarriersRemoteStorageImpl::class.java)
            bind(ResultHolder::class.java).toProviderInstance(HealthPlanCarriersStorageProvider())
            bind(repository.RecordHolder::class.java).toProviderInstance(PnpPmbClaimStorageProvider())
            bind(RecordSubmitter::class.java).to(PnpClaimRemoteStorageImpl::class.java)
            bind(PaymentService::class.java).to(PnpValidationRemoteStorageImpl::class.java)
            bind(AccountService::class.java).to(PnpAutoPayOptionsRemoteStorageImpl::class.java)
            bind(StatusFetcher::class.java).to(PnpRolloverClaimsHeaderCountsRemoteStorageImpl::class.java)
            bind(ReportService::class.java).to(ObtaRoRolloverClaimsRemoteStorageImpl::class.java)
            bind(SelectionHolder::class.java).toProviderInstance(ObtaRoRolloverClaimsStorageProvider())
            bind(SettingsHolder::class.java).toProviderInstance(PnpValidationStorageProvider())
            bind(RecordRepository::class.java).to(ObtaRoClaimFiltersPersistentStorageImpl::class.java)
            bind(CurrentHolder::class.java).toProviderInstance(ObtaRoHiddenClaimsStorageProvider())
            bind(EntryStore::class.java).toProviderInstance(PnpAutoPayOptionsStorageProvider())
            bind(ProfileHolder::class.java).toProviderInstance(PnpRolloverClaimsHeadersCountStorageProvider())
            // This volatile storage is bound to a class, not to a provider object. Unlike the
            // provider-backed storages around it, this line does not hand Toothpick a held
            // provider, so any sharing of one DpImageVolatileStorageImpl between injections is not
            // set here.
            bind(EntityRepository::class.java).to(DpImageVolatileStorageImpl::class.java)
            // Bound to a class, like DpImageVolatileStorage above. The two
            // ProvidersVolatileStorage imports resolve to different packages, and the interface
            // from pickandprocessstorage is the one bound.
            bind(ProvidersStorage::class.java).to(ProvidersVolatileStorageImpl::class.java)
            bind(ItemRepository::class.java).to(ProvidersRemoteStorageImpl::class.java)
            bind(AccountService::class.java).to(PnpAutoPayOptionsRemoteStorageImpl::class.java)
            bind(KeyedFetcher::class.java).to(UnverifiedCardTransactionsRemoteStorageImpl::class.java)
            bind(ListHolder::class.java).toProviderInstance(UnverifiedCardTransactionsStorageProvider())
            bind(NotificationSettingsVolatileStorage::class.java).toProviderInstance(NotificationSettingStorageProvider())
            bind(NotificationMessagesVolatileStorage::class.java).toProviderInstance(NotificationMessagesStorageProvider())
            bind(LastTappedNotificationKeyVolatileStorage::class.java).toProviderInstance(LastTappedNotificationKeyStorageProvider())
            bind(TwoFaAuthRemoteStorage::class.java).to(TwoFaAuthRemoteStorageImpl::class.java)
            bind(TwoFaAuthVolatileStorage::class.java).toProviderInstance(TwoFaAuthStorageProvider())
            bind(TwoFaAuthPersistentStorage::class.java).to(TwoFaAuthPersistentStorageImpl::class.java)
            // Bound to a class. Whether connectivity state is shared between its readers depends
            // on how ConnectivityVolatileStorageImpl is created, not on a provider held by this
            // module.
            bind(ConnectivityVolatileStorage::class.java).to(ConnectivityVolatileStorageImpl::class.java)
            bind(LoginOptionsVolatileStorage::class.java).toProviderInstance(LoginOptionsStorageProvider())
            bind(FcmTokenRemoteStorage::class.java).to(FcmTokenRemoteStorageImpl::class.java)
            bind(FcmTokenPersistentStorage::class.java).to(FcmTokenPersistentStorageImpl::class.java)
            bind(FcmTokenVolatileStorage::class.java).toProviderInstance(FcmTokenStorageProvider())
            bind(ImportCallback::class.java).to(ResourcesRemoteStorageImpl::class.java)
            bind(LogoutRemoteStorage::class.java).to(LogoutRemoteStorageImpl::class.java)
            bind(AccountStatementRemoteStorage::class.java).to(AccountStatementRemoteStorageImpl::class.java)
            bind(SettingsRemoteStorage::class.java).to(SettingsRemoteStorageImpl::class.java)
            bind(BarcodeScannerRemoteStorage::class.java).to(BarcodeScannerRemoteStorageImpl::class.java)
            bind(CountriesRemoteStorage::class.java).to(CountriesRemoteStorageImpl::class.java)
            bind(ClaimsAiPersistentStorage::class.java).to(ClaimsAiPersistentStorageImpl::class.java)
            // Bound to a class. Any state it keeps is held by whatever instance Toothpick creates
            // for each injection.
            bind(AppStateVolatileStorage::class.java).to(AppStateVolatileStorageImpl::class.java)
            bind(AppRatingVolatileStorage::class.java).toProviderInstance(AppRatingStorageProvider())
            bind(AppRatingRemoteStorage::class.java).to(AppRatingRemoteStorageImpl::class.java)
            bind(SsoInitRemoteStorage::class.java).to(SSOInitRemoteStorageImpl::class.java)
            bind(FedsEnrollmentRemoteStorage::class.java).to(FedsEnrollmentRemoteStorageImpl::class.java)
            // Bound to a class, not a provider object. This line does not request that injections
            // share one storage.
            bind(PushFlagStorage::class.java).to(PushNotificationsVolatileStorageImpl::class.java)
            bind(ReimbursementRemoteStorage::class.java).to(ReimbursementRemoteStorageImpl::class.java)
            bind(CustomInstructionsRemoteStorage::class.java).to(CustomInstructionsRemoteStorageImpl::class.java)
            bind(SubmissionStorage::class.java).to(SubmissionServiceRemoteStorageImpl::class.java)
            bind(HmrClaimPersistentStorage::class.java).to(HmrClaimPersistentStorageImpl::class.java)
            bind(FileRemoteStorage::class.java).to(FileRemoteStorageImpl::class.java)
            bind(FilePersistentStorage::class.java).to(FilePersistentStorageImpl::class.java)
            bind(DataImportVolatileStorage::class.java).toProviderInstance(DataImportStorageProvider())
            bind(KeyedLookupSource::class.java).to(TextOptionsRemoteStorageImpl::class.java)
            bind(LookupSource::class.java).to(EmailOptionsRemoteStorageImpl::class.java)
            // Bound to a class, unlike LoginOptionsVolatileStorage, which uses a provider object.
            bind(LoginSettingsStorage::class.java).to(LoginSettingsVolatileStorageImpl::class.java)
            bind(AppPersistentStorage::class.java).to(AppPersistentStorageImpl::class.java)
            bind(CurrentClaimTempVolatileStorage::class.java).toProviderInstance(CurrentClaimTempStorageProvider())
            bind(CurrentClaimVolatileStorage::class.java).toProviderInstance(CurrentClaimStorageProvider())
            bind(CurrentClaimRemoteStorage::class.java).to(CurrentClaimRemoteStorageImpl::class.java)
            // Bound to a class. Whether the PIN retry count is shared across screens is therefore
            // not decided at this line.
            bind(PinRetryNumberStorage::class.java).to(PinRetryNumberVolatileStorageImpl::class.java)
            bind(IntercomRemoteStorage::class.java).to(IntercomRemoteStorageImpl::class.java)
            bind(IntercomVolatileStorage::class.java).toProviderInstance(IntercomStorageProvider())
            bind(IntercomPersistentStorage::class.java).to(IntercomPersistentStorageImpl::class.java)
            bind(CustomInstructionsVolatileStorage::class.java).toProviderInstance(CustomInstructionsStorageProvider())
            bind(ScanRepository::class.java).to(BarcodeScannerPersistentStorageImpl::class.java)
            bind(BarcodeScannerVolatileStorage::class.java).toProviderInstance(BarcodeScannerStorageProvider())
            bind(AppThemePersistentStorage::class.java).to(AppThemePersistentStorageImpl::class.java)
            bind(app.storage.contract.BeanHolder::class.java).toProviderInstance(ReimbursementTempStorageProvider())
            bind(CommuterBenefitVolatileStorage::class.java).toProviderInstance(CommuterBenefitStorageProvider())
            bind(EntityHolder::class.java).toProviderInstance(TextOptionsStorageProvider())
            bind(ContactInfoRemoteStorage::class.java).to(ContactInfoRemoteStorageImpl::class.java)
            bind(RequestFactory::class.java).to(MfaRemoteStorageImpl::class.java)
            // The three MFA storages each get their own provider object. Data written through one
            // type is not visible through another unless the storages themselves link them.
            bind(MfaStorage::class.java).toProviderInstance(MfaStorageProvider())
            bind(MfaTokenStorage::class.java).toProviderInstance(MfaTokenStorageProvider())
            bind(MfaChallengeStorage::class.java).toProviderInstance(MfaChallengeStorageProvider())
            bind(TeldaBexRemoteStorage::class.java).to(TeldaBexRemoteStorageImpl::class.java)
            bind(NotificationSettingsPersistentStorage::class.java).to(NotificationSettingsPersistentStorageImpl::class.java)
            bind(ClaimsAiRemoteStorage::class.java).to(ClaimsAiRemoteStorageImpl::class.java)
            bind(ClaimsAiVolatileStorage::class.java).toProviderInstance(ClaimsAiStorageProvider())
        }
    }

    /**
     * Presenter bindings first, then repository bindings. Both layers are installed together in
     * this one module.
     */
    private class AdapterModule : Module() {
        init {
            // Presenters are bound to classes without .singleton(). This line does not ask for one
            // presenter shared across screens.
            bind(ConnectivityPresenter::class.java).to(ConnectivityPresenterImpl::class.java)
            bind(ChangePasswordPresenter::class.java).to(ChangePasswordPresenterImpl::class.java)
            bind(LoadingPresenter::class.java).to(LoadingPresenterImpl::class.java)
            bind(LogosPresenterContract::class.java).to(LogosPresenterImpl::class.java)
            bind(IntercomChatPresenter::class.java).to(IntercomChatPresenterImpl::class.java)
            bind(ParticipatingHealthPlansPresenter::class.java).to(ParticipatingHealthPlansPresenterImpl::class.java)
            bind(ObtaRoEnterAmountPresenter::class.java).to(ObtaRoEnterAmountPresenterImpl::class.java)
            bind(ObtaRoSelectProviderPresenter::class.java).to(ObtaRoSelectProviderPresenterImpl::class.java)
            bind(ObtaRoSummaryPresenter::class.java).to(ObtaRoSummaryPresenterImpl::class.java)
            bind(ObtaRoClaimChooserPresenter::class.java).to(ObtaRoClaimChooserPresenterImpl::class.java)
            bind(ObtaRoSelectDependentPresenter::class.java).to(ObtaRoSelectDependentPresenterImpl::class.java)
            bind(ObtaRoAddPatientPresenter::class.java).to(ObtaRoAddPatientPresenterImpl::class.java)
            bind(NotCoveredPresenter::class.java).to(ObtaRoNotCoveredPresenterImpl::class.java)
            bind(PickAProcessPresenter::class.java).to(PickAProcessPresenterImpl::class.java)
            bind(HiddenClaimsPresenter::class.java).to(ObtaRoHiddenClaimsPresenterImpl::class.java)
            bind(ObtaRoPresenter::class.java).to(ObtaRoAutoPresenterImpl::class.java)
            bind(FilterPresenter::class.java).to(ObtaRoClaimChooserFiltersPresenterImpl::class.java)
            bind(EditDependentImagePresenter::class.java).to(EditDependentImagePresenterImpl::class.java)
            bind(ObtaRoSettingsConfirmationPresenter::class.java).to(ObtaRoSettingsConfirmationPresenterImpl::class.java)
            bind(AddProviderView::class.java).to(ObtaRoSettingsPresenterImpl::class.java)
            bind(ObtaRoSelectUnverifiedPresenter::class.java).to(ObtaRoSelectUnverifiedPresenterImpl::class.java)
            bind(TwoFaPinOptionsPresenter::class.java).to(TwoFaPinOptionsPresenterImpl::class.java)
            bind(SelfIdPresenter::class.java).to(SelfIdPresenterImpl::class.java)
            bind(AccountVerificationSelfIdPresenter::class.java).to(AccountVerificationSelfIdPresenterImpl::class.java)
            bind(TwoFaEnterPinPresenter::class.java).to(TwoFaEnterPinPresenterImpl::class.java)
            bind(AccountVerificationOptionsPresenter::class.java).to(AccountVerificationOptionsPresenterImpl::class.java)
            bind(PhotoScanView::class.java).to(BarcodeCopyrightNoticePresenterImpl::class.java)
            bind(BarcodeScannerInfoPresenter::class.java).to(BarcodeScannerInfoPresenterImpl::class.java)
            bind(BarcodeScannerPresenter::class.java).to(BarcodeScannerPresenterImpl::class.java)
            bind(SyncView::class.java).to(EnterBarcodeManuallyPresenterImpl::class.java)
            bind(BarcodeScanResultsPresenter::class.java).to(BarcodeScanResultsPresenterImpl::class.java)
            bind(UserHomeContract::class.java).to(UserHomePresenterImpl::class.java)
            bind(ClaimWizardChooserPresenter::class.java).to(ClaimWizardChooserPresenterImpl::class.java)
            bind(SettingsPresenter::class.java).to(SettingsPresenterImpl::class.java)
            bind(ProfilePreferencesPresenter::class.java).to(ProfilePreferencesPresenterImpl::class.java)
            bind(AccountStatementsPresenter::class.java).to(AccountStatementsPresenterImpl::class.java)
            bind(LoginPresenter::class.java).to(LoginPresenterImpl::class.java)
            bind(PinSetupPresenterContract::class.java).to(SetupPinPresenterImpl::class.java)
            bind(ReEnterPinPresenter::class.java).to(ReEnterPinPresenterImpl::class.java)
            bind(LoginPreferencesPresenter::class.java).to(LoginPreferencesSettingsPresenterImpl::class.java)
            bind(IdVerificationPresenter::class.java).to(IdVerificationPresenterImpl::class.java)
            bind(ServiceDetailsPresenter::class.java).to(ServiceDetailsPresenterImpl::class.java)
            bind(PatientMoreInfoPresenter::class.java).to(PatientMoreInfoPresenterImpl::class.java)
            bind(SummaryPresenter::class.java).to(SummaryPresenterImpl::class.java)
            bind(AddReceiptsPresenter::class.java).to(AddReceiptsPresenterImpl::class.java)
            bind(SignatureDetailsPresenter::class.java).to(SignatureDetailsPresenterImpl::class.java)
            bind(AddSignaturePresenter::class.java).to(AddSignaturePresenterImpl::class.java)
            bind(EnterReceiptsPreviewPresenter::class.java).to(EnterReceiptsPreviewPresenterImpl::class.java)
            bind(AddPatientPresenter::class.java).to(AddPatientPresenterImpl::class.java)
            bind(SelectDependentPresenter::class.java).to(SelectDependentPresenterImpl::class.java)
            bind(BenefitCard::class.java).to(AddProviderPresenterImpl::class.java)
            bind(AddPmpPresenter::class.java).to(ObtaRoAddProviderPresenterImpl::class.java)
            bind(OneTimePaymentPresenter::class.java).to(OneTimePaymentPresenterImpl::class.java)
            bind(NoReceiptProvidedPresenter::class.java).to(NoReceiptProvidedPresenterImpl::class.java)
            bind(CustomInstructionsPresenter::class.java).to(CustomInstructionsPresenterImpl::class.java)
            bind(ReceiptOptionsPagePresenter::class.java).to(ReceiptOptionsPagePresenterImpl::class.java)
            bind(ClaimGalleryPresenter::class.java).to(ReceiptsGalleryPresenterImpl::class.java)
            bind(OnlineAccessPresenter::class.java).to(OnlineAccessPresenterImpl::class.java)
            bind(AppOptionsPresenter::class.java).to(AppOptionsPresenterImpl::class.java)
            bind(ContactUsPresenter::class.java).to(ContactUsPresenterImpl::class.java)
            // The presenter interface is bound to a class whose name ends in ContractImpl, not
            // PresenterImpl. Searches for a PresenterImpl class will not find it.
            bind(AppFeedbackPresenter::class.java).to(ProvideAppFeedbackContractImpl::class.java)
            bind(PatientSSNPresenter::class.java).to(PatientSSNPresenterImpl::class.java)
            bind(NotificationSettingsPresenter::class.java).to(NotificationsSettingsPresenterImpl::class.java)
            bind(ReimbursementPresenter::class.java).to(ReimbursementPresenterImpl::class.java)
            bind(EmailPreferencesPresenter::class.java).to(EmailPreferencesPresenterImpl::class.java)
            bind(CommuterDetailPresenter::class.java).to(AccountStatementCommuterDetailPresenterImpl::class.java)
            bind(TextPreferencesPresenter::class.java).to(TextPreferencesPresenterImpl::class.java)
            bind(EditPhoneNumbersPresenter::class.java).to(EditPhoneNumbersPresenterImpl::class.java)
            bind(ContactInfoPresenter::class.java).to(ContactInfoPresenterImpl::class.java)
            bind(EmailVerificationPresenter::class.java).to(EmailVerificationPresenterImpl::class.java)
            bind(MfaSecurityPresenter::class.java).to(MfaSecurityPresenterImpl::class.java)
            bind(ChangeSecurityQuestionPresenter::class.java).to(ChangeSecurityQuestionPresenterImpl::class.java)
            bind(ChooseSecurityQuestionPresenter::class.java).to(ChooseSecurityQuestionPresenterImpl::class.java)
            bind(EditPresenter::class.java).to(MfaOptionsPresenterImpl::class.java)
            bind(EnterCodePresenter::class.java).to(MfaEnterCodePresenterImpl::class.java)
            bind(SelectDescriptionPresenter::class.java).to(SelectDescriptionPresenterImpl::class.java)
            bind(ForgotPasswordPresenter::class.java).to(ForgotPasswordPresenterImpl::class.java)
            bind(SelfServicePresenter::class.java).to(SelfServicePresenterImpl::class.java)
            bind(TeldaBexPresenter::class.java).to(TeldaBexSettingsPresenterImpl::class.java)
            bind(ClaimsAiEntryDecisionPresenter::class.java).to(ClaimsAiEntryDecisionPresenterImpl::class.java)
            bind(ClaimsAiPresenter::class.java).to(ClaimsAiReceiptLineItemsPresenterImpl::class.java)
            // Repository bindings start here. Each repository reads from the storage types bound
            // in FrameworkModule or SessionModule, all resolved in the same "app" scope.
            bind(Resolver::class.java).to(StatesRepositoryImpl::class.java)
            bind(Holder10::class.java).to(EmployeeSettingsRepositoryImpl::class.java)
            bind(RecordHolder::class.java).to(AppMessagesRepositoryImpl::class.java)
            bind(Holder6::class.java).to(UserProfileRepositoryImpl::class.java)
            bind(Flag::class.java).to(ConnectivityRepositoryImpl::class.java)
            bind(server.ListHolder::class.java).to(EnrolledPlansRepositoryImpl::class.java)
            bind(Store3::class.java).to(ExpenseTypesRepositoryImpl::class.java)
            bind(ChangePasswordRepository::class.java).to(ChangePasswordRepositoryImpl::class.java)
            bind(Fetcher::class.java).to(PasswordRulesRepositoryImpl::class.java)
            bind(LoginSettingsStore::class.java).to(LoginRepositoryImpl::class.java)
            bind(PayCalculator::class.java).to(LogosRepositoryImpl::class.java)
            bind(ItemHolder::class.java).to(TempUserRepositoryImpl::class.java)
            bind(Repository::class.java).to(UserLocalDataRepositoryImpl::class.java)
            bind(Holder7::class.java).to(CurrentSessionRepositoryImpl::class.java)
            bind(Holder3::class.java).to(ClientConfigurationRepositoryImpl::class.java)
            bind(Labeled::class.java).to(ServerRepositoryImpl::class.java)
            bind(Linker::class.java).to(CfmsSettingsRepositoryImpl::class.java)
            bind(Settings2::class.java).to(EmployeeAppSettingsRepositoryImpl::class.java)
            bind(Context2::class.java).to(CommuterRepositoryImpl::class.java)
            bind(ScheduleStore::class.java).to(ClaimsAndActivityRepositoryImpl::class.java)
            bind(Session2::class.java).to(NotificationSettingsRepositoryImpl::class.java)
            bind(Importer::class.java).to(NotificationMessagesRepositoryImpl::class.java)
            bind(StorageKeyHolder::class.java).to(LastTappedNotificationKeyRepositoryImpl::class.java)
            bind(Holder8::class.java).to(WellnessRepositoryImpl::class.java)
            bind(SessionProvider::class.java).to(HealthPlanCarriersRepositoryImpl::class.java)
            bind(HolderWrapper::class.java).to(PnpPmbClaimRepositoryImpl::class.java)
            bind(Aggregator::class.java).to(ObtaRoRolloverClaimsRepositoryImpl::class.java)
            bind(BatchStore::class.java).to(PnpValidationRepositoryImpl::class.java)
            bind(ItemSlot::class.java).to(ObtaRoClaimClaimFiltersRepositoryImpl::class.java)
            bind(Counter::class.java).to(ObtaRoHiddenClaimsRepositoryImpl::class.java)
            bind(server.ConfigStore::class.java).to(PnpAutoPayOptionsRepositoryImpl::class.java)
            bind(Ledger::class.java).to(DpImageRepositoryImpl::class.java)
            bind(IndexStore::class.java).to(ProvidersRepositoryImpl::class.java)
            bind(Catalog::class.java).to(UnverifiedCardTransactionsRepositoryImpl::class.java)
            bind(SessionManager::class.java).to(TwoFaAuthRepositoryImpl::class.java)
            bind(Session3::class.java).to(FcmTokenRepositoryImpl::class.java)
            bind(RecordWriter::class.java).to(ResourcesRepositoryImpl::class.java)
            bind(PairMapper::class.java).to(LogoutRepositoryImpl::class.java)
            bind(AccountStatementRepository::class.java).to(AccountStatementRepositoryImpl::class.java)
            bind(PairQuery::class.java).to(SettingsRepositoryImpl::class.java)
            bind(ScanStore::class.java).to(BarcodeScannerRepositoryImpl::class.java)
            bind(EntityMapper::class.java).to(ContactInfoRepositoryImpl::class.java)
            // AppStateRepository and AppThemeRepository are imported from the server package, not
            // from repositories like the others.
            bind(AppStateRepository::class.java).to(AppStateRepositoryImpl::class.java)
            bind(ValueSetter::class.java).to(AppRatingRepositoryImpl::class.java)
            bind(ArrayQuery::class.java).to(SSOInitRepositoryImpl::class.java)
            bind(EntityFinder::class.java).to(FedsEnrollmentRepositoryImpl::class.java)
            bind(Validator::class.java).to(PushNotificationsRepositoryImpl::class.java)
            bind(StoreHolder::class.java).to(ReimbursementRepositoryImpl::class.java)
            bind(HmrClaimWizardRepository::class.java).to(HmrClaimWizardRepositoryImpl::class.java)
            bind(CustomInstructionsRepository::class.java).to(CustomInstructionsRepositoryImpl::class.java)
            bind(PreferenceHolder::class.java).to(CurrentClaimRepositoryImpl::class.java)
            bind(ItemHolder2::class.java).to(CurrentClaimTempRepositoryImpl::class.java)
            bind(ReportRunner::class.java).to(FileRepositoryImpl::class.java)
            bind(Holder9::class.java).to(DataImportRepositoryImpl::class.java)
            bind(EntryHolder::class.java).to(TextOptionsRepositoryImpl::class.java)
            bind(Finder2::class.java).to(EmailOptionsRepositoryImpl::class.java)
            bind(Notifier::class.java).to(SubmissionServiceRepositoryImpl::class.java)
            bind(TextHolder::class.java).to(AppRepositoryImpl::class.java)
            bind(IntHolder::class.java).to(PinRetryNumberRepositoryImpl::class.java)
            bind(StateLoader::class.java).to(IntercomRepositoryImpl::class.java)
            bind(AppThemeRepository::class.java).to(AppThemeRepositoryImpl::class.java)
            bind(Dispatcher::class.java).to(MfaRepositoryImpl::class.java)
            bind(ValueLoader::class.java).to(TeldaBexRepositoryImpl::class.java)
            bind(Assignment::class.java).to(ClaimsAiRepositoryImpl::class.java)
        }
    }

    /**
     * Declared inner, unlike the other modules, so each instance holds a reference to its
     * AppInjector. It can only be constructed from inside an AppInjector, which init does.
     */
    private inner class SessionModule : Module() {
        init {
            // Its volatile counterpart, EmployeeSettingsVolatileStorage, is bound in
            // FrameworkModule. That works because both modules share the scope.
            bind(EmployeeSettingsRemoteStorage::class.java).to(EmployeeSettingsRemoteStorageImpl::class.java)
            bind(ResumeSessionPresenter::class.java).to(ResumeSessionPresenterImpl::class.java)
            bind(Toggle::class.java).to(ResumeSessionRepositoryImpl::class.java)
            // Resume-session and user-profile state each come from one provider object held for
            // the life of the scope.
            bind(ResumeSessionVolatileStorage::class.java).toProviderInstance(ResumeSessionStorageProvider())
            bind(UserProfileVolatileStorage::class.java).toProviderInstance(UserProfileStorageProvider())
            bind(CountHolder::class.java).to(LastUserInteractionRepositoryImpl::class.java)
            bind(SessionTimeoutStorage::class.java).to(LastUserInteractionTimeVolatileStorageImpl::class.java)
            bind(FlagHolder::class.java).to(LoginStatusRepositoryImpl::class.java)
            bind(LoginStatusStorage::class.java).to(LoginStatusVolatileStorageImpl::class.java)
            bind(TimeHolder::class.java).to(LoginMomentRepositoryImpl::class.java)
            bind(LoginMomentVolatileStorage::class.java).toProviderInstance(LoginMomentStorageProvider())
            // Session timeout, timers and time storage are bound together so the timeout logic
            // uses one clock source, TimeStorageImpl, through TimeRepository.
            bind(SessionTimeoutProvider::class.java).to(SessionTimeoutProviderImpl::class.java)
            bind(TimerProvider::class.java).to(TimerProviderImpl::class.java)
            bind(Range::class.java).to(TimeRepositoryImpl::class.java)
            bind(TimeSource::class.java).to(TimeStorageImpl::class.java)
            // MultipleSessionRepositories is built from a_framework, not from b_adapter like the
            // other repositories.
            bind(Resettable::class.java).to(MultipleSessionRepositoriesImpl::class.java)
            bind(SessionTimeoutPresenter::class.java).to(SessionTimeoutPresenterImpl::class.java)
            // This repository lives in SessionModule while its remote storage is bound in
            // FrameworkModule. Lookup still works because modules are only grouping: every binding
            // lands in the same scope.
            bind(ListQuery::class.java).to(HealthCareCardReceiptsRepositoryImpl::class.java)
        }
    }

    /**
     * Use-case bindings. Use cases depend on the repositories from AdapterModule and
     * SessionModule, which are resolved when a use case is injected.
     */
    private class BusinessModule : Module() {
        init {
            bind(ConnectivityUseCase::class.java).to(ConnectivityUseCaseImpl::class.java)
            bind(ChangePasswordUseCase::class.java).to(ChangePasswordUseCaseImpl::class.java)
            bind(SettingsUseCase::class.java).to(SettingsUseCaseImpl::class.java)
            bind(IntercomChatUseCase::class.java).to(IntercomChatUseCaseImpl::class.java)
            bind(NextSessionTimeoutUseCase::class.java).to(NextSessionTimeoutUseCaseImpl::class.java)
            bind(SessionUseCase::class.java).to(SessionUseCaseImpl::class.java)
            bind(ResumeSessionUseCase::class.java).to(ResumeSessionUseCaseImpl::class.java)
            bind(LogosUseCase::class.java).to(LogosUseCaseImpl::class.java)
            bind(SubmitObtaRoUseCase::class.java).to(SubmitObtaRoUseCaseImpl::class.java)
            bind(RolloverClaimsUseCase::class.java).to(RolloverClaimsUseCaseImpl::class.java)
            bind(EnterSelectDependentUseCase::class.java).to(EnterSelectDependentUseCaseImpl::class.java)
            bind(WageFormView::class.java).to(AutoPayUseCaseImpl::class.java)
            bind(ObtaRoUnverifiedTransactionsUseCase::class.java).to(ObtaRoUnverifiedTransactionsUseCaseImpl::class.java)
            bind(TwoFaUseCase::class.java).to(TwoFaUseCaseImpl::class.java)
            bind(FcmTokenUseCase::class.java).to(FcmTokenUseCaseImpl::class.java)
            bind(StatesUseCase::class.java).to(StatesUseCaseImpl::class.java)
            bind(ConfigStore::class.java).to(BarCodeScannerUseCaseImpl::class.java)
            bind(UserHomeUseCase::class.java).to(UserHomeUseCaseImpl::class.java)
            bind(UserHomeCurrentAccountsUseCase::class.java).to(UserHomeCurrentAccountsUseCaseImpl::class.java)
            bind(ClaimWizardChooserUseCase::class.java).to(ClaimWizardChooserUseCaseImpl::class.java)
            bind(PushNotificationsUseCase::class.java).to(PushNotificationsUseCaseImpl::class.java)
            bind(ProfilePreferencesUseCase::class.java).to(ProfilePreferencesUseCaseImpl::class.java)
            // BaseLoginUseCase and LoginUseCase are separate keys with separate implementations.
            // Injecting one never yields the other's instance.
            bind(BaseLoginUseCase::class.java).to(BaseLoginUseCaseImpl::class.java)
            bind(LoginUseCase::class.java).to(LoginUseCaseImpl::class.java)
            bind(SubmitCurrentClaimUseCase::class.java).to(SubmitCurrentClaimUseCaseImpl::class.java)
            bind(ExpenseTypes::class.java).to(ProvidersUseCaseImpl::class.java)
            bind(MoreInfoRequiredUseCase::class.java).to(MoreInfoRequiredUseCaseImpl::class.java)
            bind(ExpenseSummary::class.java).to(SummaryUseCaseImpl::class.java)
            bind(CipherContext::class.java).to(SignatureDetailsUseCaseImpl::class.java)
            bind(EnrollmentState::class.java).to(AddClaimReceiptsUseCaseImpl::class.java)
            bind(ClaimRecord::class.java).to(ExpenseTypesUseCaseImpl::class.java)
            bind(ExpenseReportView::class.java).to(CommuterUseCaseImpl::class.java)
            bind(BenefitRecord::class.java).to(WellnessUseCaseImpl::class.java)
            bind(AppThemeUseCase::class.java).to(AppThemeUseCaseImpl::class.java)
            bind(ReimbursementUseCase::class.java).to(ReimbursementUseCaseImpl::class.java)
            bind(ContactInfoUseCase::class.java).to(ContactInfoUseCaseImpl::class.java)
            bind(MfaUseCase::class.java).to(MfaUseCaseImpl::class.java)
            bind(TeldaBexUseCase::class.java).to(TeldaBexUseCaseImpl::class.java)
            bind(ClaimsAiUseCase::class.java).to(ClaimsAiUseCaseImpl::class.java)
        }
    }

    /**
     * Holds the one process-wide injector. Callers must call initInstance before getInstance.
     */
    companion object {
        /**
         * Stays null until initInstance runs. It is never reset, so the first injector created
         * lives for the whole process.
         */
        private var instance: AppInjector? = null

        @JvmStatic
        fun getInstance(): AppInjector {
            // Calling this before initInstance throws, rather than returning null, so a missing
            // initialisation shows up at the first lookup.
            if (instance == null) {
                throw RuntimeException("Call initInstance() before using getInstance()")
            }
            // The !! is needed because instance is a mutable var, which Kotlin will not smart-cast
            // after the null check. Only the same thread's check above guards it.
            return instance!!
        }

        @JvmStatic
        fun initInstance() {
            // Repeat calls do nothing and keep the first injector. The global configuration is
            // set, and the modules installed into "app", only on the first call.
            if (instance == null) {
                instance = AppInjector()
            }
        }
    }
}
