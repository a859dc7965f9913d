/*
 * Fetches a detail, or a report that also takes from and to strings, by two ints and a key, and
 * submits a list; every call returns a Single.
 */
package repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface ReportService {
   Single fetchDetail(int first, int second, String key);

   Single submitList(String key, List items);

   Single fetchReport(int first, int second, String key, String from, String to);
}
