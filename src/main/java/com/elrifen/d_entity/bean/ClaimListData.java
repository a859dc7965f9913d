package com.elrifen.d_entity.bean;

import java.util.ArrayList;
import java.util.List;

/*==============================================================================================*/
public final class ClaimListData
/*==============================================================================================*/
{
	private List<RolloverClaim> claims = new ArrayList<>();
	private int totalCount;
	private int totalPages;
	private int numberOfHiddenClaims;

	public List<RolloverClaim> getClaims() 	{ return claims; }
	public int getTotalCount() 				{ return totalCount; }
	public int getTotalPages() 				{ return totalPages; }
	public int getNumberOfHiddenClaims() 	{ return numberOfHiddenClaims; }

	public void setClaims(final List<RolloverClaim> claims) 				{ this.claims = claims; }
	public void setTotalCount(final int totalCount) 						{ this.totalCount = totalCount; }
	public void setTotalPages(final int totalPages) 						{ this.totalPages = totalPages; }
	public void setNumberOfHiddenClaims(final int numberOfHiddenClaims) 	{ this.numberOfHiddenClaims = numberOfHiddenClaims; }

	/**
	 * The claims loaded so far, and how many of them are selected (their expired flag, which the
	 * selection writes).
	 */
	public int getCount() { return claims.size(); }
	public int getSelectedCount() {
		int count = 0;
		for (RolloverClaim claim : claims) { if (claim.getExpired()) count++; }
		return count;
	}

	/**
	 * The header details of the fetched pages (the rollover information), and how many pages of
	 * 25 claims are loaded; the page mergers also name them rolloverInfo and pageCount.
	 */
	private Object details;
	private int loadedPages;

	public Object getDetails() { return details; }
	public void setDetails(final Object details) { this.details = details; }
	public Object getRolloverInfo() { return details; }
	public void setRolloverInfo(final Object rolloverInfo) { this.details = rolloverInfo; }
	public int getLoadedPages() { return loadedPages; }
	public void setLoadedPages(final int loadedPages) { this.loadedPages = loadedPages; }
	public int getPageCount() { return loadedPages; }
	public void setPageCount(final int pageCount) { this.loadedPages = pageCount; }
}
