package repository;

import async.ResultSource;

import java.util.List;

/**
 * fetchReport takes fetchDetail's arguments plus from and to strings.
 */
public interface ReportService {
   ResultSource fetchDetail(int first, int second, String key);

   ResultSource submitList(String key, List items);

   ResultSource fetchReport(int first, int second, String key, String from, String to);
}
