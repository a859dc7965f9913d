/*
 * Turns a list of health care card receipt entities into one list of results. Each receipt is
 * requested from remote storage in turn, its returned file is decoded by the codec service, and
 * failures become error results. Errors are caught per receipt so that one failure does not end
 * the whole stream.
 */
package com.elrifen.b_adapter.repository.claims_and_activity

import claimsstorage.HealthCareCardReceiptsRemoteStorage
import io.reactivex.rxjava3.functions.Function
import result.ErrorEntity
import result.Result
import io.reactivex.rxjava3.schedulers.Schedulers
import app.codec.CodecService as ImportDataStorage
import receipt.ReceiptType
import com.elrifen.d_entity.bean.FileEntity
import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity
import javax.inject.Inject
import server.ListQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource

class HealthCareCardReceiptsRepositoryImpl : ListQuery {

	@Inject
	lateinit var importDataStorage: ImportDataStorage

	@Inject
	lateinit var healthCareCardReceiptsRemoteStorage: HealthCareCardReceiptsRemoteStorage

	// Fetches every receipt and emits all results together as one list.
	override fun queryByList(hccReceiptEntities: ArrayList<*>, url: String): Observable<List<Result<*>>> {
		return Observable.fromIterable(hccReceiptEntities)
			.subscribeOn(Schedulers.io())
			.doFinally { importDataStorage.release() }
			.concatMap { hccReceiptEntity -> mapEntity(hccReceiptEntity as HealthCareCardReceiptEntity, url) }
			.buffer(hccReceiptEntities.size)
	}

	private fun mapEntity(receipt: HealthCareCardReceiptEntity, url: String): ObservableSource<Result<*>> {
		val q = healthCareCardReceiptsRemoteStorage.create(receipt, url)
		// Turns an error raised by this receipt's stream into an error result, so the other
		// receipts are still processed.
		return q.map(ReceiptFileMapper()).toObservable().onErrorReturn(HealthCareCardReceiptsRepositoryImpl.ErrorResultMapper())
	}

	/**
	 * Turns a downloaded file into a decoded receipt result, or passes the error on.
	 */
	internal inner class ReceiptFileMapper : Function<Result<*>, Result<*>> {
		override fun apply(claimResult: Result<*>): Result<*> {
			if (claimResult.isSuccess) {
				val receipt = claimResult.data as FileEntity
				// A null content or content type throws here, and the error handler in mapEntity
				// turns that into an error result.
				return buildReceipt(receipt.content!!, receipt.contentType!!)
			} else {
				return Result<Any>(claimResult.error as ErrorEntity)
			}
		}
	}

	private fun buildReceipt(bytes: ByteArray,
							 mimeType: String): Result<*> {
		// Only a case-insensitive match of "application/pdf" is treated as a PDF, and every other
		// MIME type is decoded as an image.
		val contentType = if ("application/pdf".equals(mimeType,
				ignoreCase = true)
		)
			ReceiptType.RECEIPT_PDF
		else
			ReceiptType.RECEIPT_IMG

		return Result(importDataStorage.decodeResult(bytes, contentType.toDataType()))
	}

	/**
	 * Wraps a failure into an error result.
	 */
	internal class ErrorResultMapper : Function<Throwable, Result<*>> {
		override fun apply(e: Throwable): Result<*> {
			return Result<Any>(ErrorEntity(e))
		}
	}

}
