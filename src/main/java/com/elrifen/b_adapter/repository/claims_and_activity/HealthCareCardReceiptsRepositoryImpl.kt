package com.elrifen.b_adapter.repository.claims_and_activity

import B5.HealthCareCardReceiptsRemoteStorage
import B8.Function
import O7.ErrorEntity
import O7.Result
import P8.a_2
import U7.ImportDataStorage
import V7.ReceiptType
import com.elrifen.d_entity.bean.FileEntity
import com.elrifen.d_entity.bean.HealthCareCardReceiptEntity
import javax.inject.Inject
import server.ListQuery
import y8.j_2
import y8.m_2

class HealthCareCardReceiptsRepositoryImpl : ListQuery {

	@Inject
	lateinit var importDataStorage: ImportDataStorage

	@Inject
	lateinit var healthCareCardReceiptsRemoteStorage: HealthCareCardReceiptsRemoteStorage

	// Fetches every receipt and emits all results together as one list.
	override fun queryByList(hccReceiptEntities: ArrayList<HealthCareCardReceiptEntity>, url: String): j_2<List<Result>> {
		return j_2.t(hccReceiptEntities)
			.I(a_2.d())
			.m { importDataStorage.release() }
			.o { hccReceiptEntity -> mapEntity(hccReceiptEntity, url) }
			.b(hccReceiptEntities.size)
	}

	private fun mapEntity(receipt: HealthCareCardReceiptEntity, url: String): m_2<Result> {
		val q = healthCareCardReceiptsRemoteStorage.create(receipt, url)
		return q.m(ReceiptFileMapper()).v().A(HealthCareCardReceiptsRepositoryImpl.ErrorResultMapper())
	}

	/**
	 * Turns a downloaded file into a decoded receipt result, or passes the error on.
	 */
	internal inner class ReceiptFileMapper : Function<Result, Result> {
		override fun apply(claimResult: Result): Result {
			if (claimResult.isSuccess) {
				val receipt = claimResult.data as FileEntity
				// On success the data must be a FileEntity with both bytes and MIME type set;
				// either one null throws NullPointerException here.
				return buildReceipt(receipt.value!!, receipt.mimeType!!)
			} else {
				// A failed download skips decoding and passes on the same ErrorEntity.
				return Result(claimResult.error as ErrorEntity)
			}
		}
	}

	private fun buildReceipt(bytes: ByteArray,
							 mimeType: String): Result {
		// The match ignores case, so "APPLICATION/PDF" also counts as a PDF; any other MIME type,
		// or an unknown one, is decoded as an image.
		val contentType = if ("application/pdf".equals(mimeType,
				ignoreCase = true)
		)
			ReceiptType.RECEIPT_PDF
		else
			ReceiptType.RECEIPT_IMG

		return Result(importDataStorage.decodeResult(bytes, contentType))
	}

	/**
	 * Wraps a failure into an error result.
	 */
	internal class ErrorResultMapper : Function<Throwable, Result> {
		override fun apply(e: Throwable): Result {
			// Any Throwable becomes an error Result that carries it.
			return Result(ErrorEntity(e))
		}
	}

}
