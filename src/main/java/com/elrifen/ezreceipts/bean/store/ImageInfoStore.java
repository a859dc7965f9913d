/*
 * Keeps ImageInfo beans, keyed by user name, group and file name, in a BeanStore backed by
 * ImageInfoDAO. Single lookups build a StorageKey, while getImageInfos filters the in-memory items
 * by user and group. updateImagesGroup reconciles one group against a fresh list: it updates
 * changed entries, removes stale ones along with their local files and cached bitmaps, and adds
 * new ones.
 */
package com.elrifen.ezreceipts.bean.store;

import android.database.sqlite.SQLiteOpenHelper;

import com.elrifen.ezreceipts.EzReceiptsApp;
import com.elrifen.ezreceipts.bean.ImageInfo;
import com.elrifen.ezreceipts.bean.persistence.ImageInfoDAO;
import com.elrifen.framework.bean.BeanFilter;
import com.elrifen.framework.bean.BeanStore;

import java.util.Iterator;
import java.util.List;

import cache.BitmapCache;
import dao.BeanDao;
import locator.ServiceLocator;
import lombok.NoArgsConstructor;

@NoArgsConstructor
public class ImageInfoStore extends BeanStore<ImageInfo> {
    @Override
    protected BeanDao getDAO() {
        try{
            return new ImageInfoDAO((SQLiteOpenHelper) ServiceLocator.get(SQLiteOpenHelper.class));
        }
        catch(ImageInfoStoreException e){
            return null;
        }
    }

    /**
     * A null username returns null without building a key.
     */
    public ImageInfo get(String username, int group, String filename){
        ImageInfo imageInfo = null;
        if (username != null) {
            try{
                imageInfo = get(ImageInfo.StorageKey.from(username, group, filename));
            }
            catch (ImageInfoStoreException e){
            }
        }
        return imageInfo;
    }

    /**
     * Uses the user name from EzReceiptsApp.getUsernameForLogo, so a null there also yields null.
     */
    public ImageInfo get(int group, String filename) {
        try{
            return get(EzReceiptsApp.getUsernameForLogo(), group, filename);
        }
        catch (ImageInfoStoreException e){
            return null;
        }
    }

    /**
     * A group of -1 matches every group; for example, getImageInfos("u", -1) returns all of u's
     * images.
     */
    public List<ImageInfo> getImageInfos(final String userName, final int group) {
       try{
           return getItems(new BeanFilter() {
               @Override
               public boolean accept(Object bean) {
                   try{
                       return matches((ImageInfo)bean);
                   }
                   catch(ImageInfoStoreException e){
                       return false;
                   }
               }

               public boolean matches(ImageInfo imageInfo) {
                   boolean matched = false;
                   try{
                       if ((group == -1 || imageInfo.getGroup() == group) && imageInfo.getUserName().equals(userName)) {
                           matched = true;
                       }
                   }
                   catch(ImageInfoStoreException e){
                   }
                   return matched;
               }
           });
       }
       catch(ImageInfoStoreException e){
           return null;
       }
    }

    /**
     * Reconciles by key. Example: stored {A, B} and incoming {A', C}. A takes A's remote location
     * if it differs and is modified, B is removed and its file deleted, and C is added. The
     * caller's list is consumed, since matched entries are removed from it, so afterwards it holds
     * only the added entries (here [C]).
     */
    public void updateImagesGroup(String username, List<ImageInfo> imageInfos, int group) {
        List<ImageInfo> imageInfosToRemove = getImageInfos(username, group);
        for (Iterator<ImageInfo> iterator = imageInfos.iterator(); iterator.hasNext();) {
            ImageInfo imageInfo = iterator.next();
            for (Iterator<ImageInfo> remIterator = imageInfosToRemove.iterator(); remIterator.hasNext();) {
                ImageInfo remImgInfo = remIterator.next();
                if (remImgInfo.getKey().equals(imageInfo.getKey())) {
                    if (!imageInfo.getRemoteLocation().equals(remImgInfo.getRemoteLocation())) {
                        remImgInfo.setRemoteLocation(imageInfo.getRemoteLocation());
                        modify(remImgInfo);
                    }
                    remIterator.remove();
                    iterator.remove();
                    // The break makes each incoming entry consume at most one stored match.
                    break;
                }
            }
        }
        // here, what we have in imageInfosToRemove are stale Image infos which should be removed.
        for (ImageInfo imageInfo : imageInfosToRemove) {
            // The store entry, the file on disk and the cached bitmap for the local path are
            // dropped together.
            remove(imageInfo);
            imageInfo.deleteFile();
            BitmapCache.evict(imageInfo.getLocalFilePath());
        }
        // all imageinfos in the list imageInfos should be added.
        for (ImageInfo imageInfo : imageInfos) {
            // Each new entry gets the "DEFAULT_DATE" marker as its last update date before it is
            // inserted.
            imageInfo.setLastUpdateDate("DEFAULT_DATE");
            add(imageInfo);
        }
    }
}
