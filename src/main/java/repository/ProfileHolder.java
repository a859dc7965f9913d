/*
 * Holds a ClaimCounts value, written by setProfile and read by get.
 */
package repository;

import com.elrifen.d_entity.bean.ClaimCounts;

public interface ProfileHolder {
   void setProfile(ClaimCounts counts);

   ClaimCounts get();
}
