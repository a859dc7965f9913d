/*
 * Tracks a per-user barcode scan allowance in a stored scan record that is loaded and saved by the
 * logged-in user name. getSize resets the allowance to 100 whenever the stored month stamp is
 * missing or differs from the current month. lookup lowers the allowance by one after each
 * successful answer whose status is not service-unavailable. reset sets the acceptance flag that
 * isReady reads. The remaining getters return fixed values.
 */
package com.elrifen.c_business.barcode_scanner

import config.ConfigStore
import barcode.BarcodeUseCase
import com.elrifen.d_entity.bean.BarcodeServiceStatus
import com.elrifen.d_entity.bean.BarcodeValidationEntity
import app.util.date.DateHelper
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import threading.ThreadingProvider
import io.reactivex.rxjava3.core.Single
import server.LoginSettingsStore
import server.Range
import server.ScanStore
import result.Result

internal class BarCodeScannerUseCaseImpl : ConfigStore, BarcodeUseCase {

  @Inject
  lateinit var barcodeScannerRepository: ScanStore
  @Inject
  lateinit var loginRepository: LoginSettingsStore
  @Inject
  lateinit var threadingProvider: ThreadingProvider
  @Inject
  lateinit var timeRepository: Range

  override fun getVersion(): Int = 10

  // Accepts barcodes that are 12 to 14 characters long
  override fun contains(barcode: String): Boolean {
    return barcode.count() > 0 && barcode.count() >= 12 && barcode.count() <= 14
  }

  override fun getSpliterSqliteQueryTimeoutToUse(): Int = 12

  override fun getLoadRetryCount(): Int = 14

  override fun reset() {
    val userName = loginRepository.getUserName()
    val barcodeScannerBean = barcodeScannerRepository.loadScan(userName)
    barcodeScannerBean.wasCopyRightNoticeAccepted = true
    barcodeScannerRepository.saveScan(barcodeScannerBean, userName)
  }

  override fun getSize(): Int {
    val userName = loginRepository.getUserName()
    val barcodeScannerBean = barcodeScannerRepository.loadScan(userName)
    // The current date comes from timeRepository.getMax() converted by DateHelper, and only its
    // month and year are compared.
    val currentDate = DateHelper.dateOfMillis(timeRepository.getMax())
    // The scan allowance starts over when the stored month is not the current one
    if (barcodeScannerBean.monthDate == null ||
        barcodeScannerBean.monthDate!!.month != currentDate.month ||
        barcodeScannerBean.monthDate!!.year != currentDate.year) {
      // For example, a stored month of March in the current month of April, or the same month in a
      // different year, sets the count to 100 and stamps the record with today. Within the same
      // month the saved count is returned unchanged, so earlier decrements from lookup still
      // count.
      barcodeScannerBean.scansNo = 100
      barcodeScannerBean.monthDate = currentDate
      barcodeScannerRepository.saveScan(barcodeScannerBean, userName)
    }
    return barcodeScannerBean.scansNo
  }

  override fun getFileName(): String = "https://benefits.example/qme"

  override fun getDatabaseSizeToUse(): Int = 100

  override fun lookup(barcode: String): Single<*> {
    return barcodeScannerRepository.findScan(barcode)
        .subscribeOn(threadingProvider.backgroundScheduler()).doOnSuccess(object: Consumer<Any?> {
          override fun accept(item: Any?) {
            val result = item as Result<*>

            if (result.isSuccess()) {
              val data = result.getData() as BarcodeValidationEntity
              if (data.barcodeValidationStatus !== BarcodeServiceStatus.BARCODE_SERVICE_UNAVAILABLE) {
                val userName = loginRepository.getUserName()
                // The record is reloaded at success time, so the decrement applies to the latest
                // saved count for the current user.
                val barcodeScannerBean = barcodeScannerRepository.loadScan(userName)
                barcodeScannerBean.scansNo = barcodeScannerBean.scansNo - 1
                barcodeScannerRepository.saveScan(barcodeScannerBean, userName)
              }
            }
          }
        })
  }

  override fun isReady(): Boolean =
   barcodeScannerRepository.loadScan(loginRepository.getUserName()).wasCopyRightNoticeAccepted


  override fun getConfigBean(): BarcodeValidationEntity? = barcodeScannerRepository.getScanData()

  companion object

}
