/*
 * Converts stored dependent and provider entities into the registration beans used by the receipts
 * layer. toDependent and toProvider hand off to private builders that copy each field through the
 * target's setters. The builders keep no state, so calls may come in any order. A dependent with a
 * negative id becomes a LocalDependent carrying photo data, while any other id yields a plain
 * Dependent. A provider's address and phone are built only when the entity supplies them.
 */
package app.evsato;

import imaging.WeakImageRef;

import android.graphics.Rect;

import com.elrifen.d_entity.bean.AddressEntity;
import com.elrifen.d_entity.bean.DependentEntity;
import com.elrifen.d_entity.bean.ImageInfo2;
import com.elrifen.d_entity.bean.PhoneNumber;
import com.elrifen.d_entity.bean.ProviderEntity;
import com.elrifen.ezreceipts.bean.registration.Address;
import com.elrifen.ezreceipts.bean.registration.Phone;
import com.elrifen.ezreceipts.bean.xml.userall.Dependent;
import com.elrifen.ezreceipts.bean.xml.userall.LocalDependent;
import com.elrifen.ezreceipts.bean.xml.userall.Provider;

/**
 * Abstract with only static members, so it is used without instances.
 */
public abstract class DependentMapper {
   private static final Dependent buildDependent(DependentEntity entity) {
      Dependent dependent;
      // negative ids mark dependents that exist only locally
      if(entity.getId() < 0L) {
         // The long id is narrowed to int, so ids outside the int range would wrap.
         LocalDependent localDependent = new LocalDependent((int)entity.getId());
         int parsed = Integer.parseInt("0");
         Object subset = null;
         LocalDependent target;
         // parseInt("0") yields zero, so the else branch runs and both target and dependent refer
         // to localDependent.
         if(parsed != 0) {
            target = null;
            dependent = null;
         } else {
            target = localDependent;
            dependent = target;
         }

         ImageInfo2 image = entity.getAddress();
         // The photo path is the image title, or null when the entity has no image.
         localDependent.setLocalPhotoPath(image != null ? image.getTitle() : null);
         ImageInfo2 imageInfo = entity.getAddress();
         if(imageInfo != null) {
            WeakImageRef ref = imageInfo.getImage();
            if(ref != null) {
               subset = ref.get();
            }
         }

         // The subset stays null unless both the image and its reference are present; a value that
         // is not a Rect would throw ClassCastException at this cast.
         target.setPhotoSubset((Rect)subset);
      } else {
         // Ids of zero or above keep their full long value, and only this branch copies the middle
         // name.
         dependent = new Dependent();
         dependent.setId(entity.getId());
         dependent.setMiddleName(entity.getMiddleName());
      }

      // These fields are copied for both kinds of dependent.
      dependent.setFirstName(entity.getFirstName());
      dependent.setLastName(entity.getLastName());
      dependent.setRelationshipCode(entity.getRelationshipCode());
      dependent.setSsn(entity.getDependentNumber());
      dependent.setDob(entity.getBirthDate());
      dependent.setPPTSaySSNWasNotIssued(entity.getTerminated());
      return dependent;
   }

   private static final Provider buildProvider(ProviderEntity entity) {
      Provider provider = null;
      // A null entity yields a null provider rather than an exception.
      if(entity != null) {
         String phoneState = "0";
         int parsed = Integer.parseInt("0");
         String marker = "34";
         String state;
         int step;
         if(parsed != 0) {
            state = "0";
            step = 15;
         } else {
            provider = new Provider();
            step = 3;
            state = "34";
         }

         // step is 3 from the else branch above, so the id is always set, and resetting state to
         // "0" lets the name be set next.
         if(step != 0) {
            provider.setId(entity.getProviderId());
            state = "0";
         }

         if(Integer.parseInt(state) == 0) {
            provider.setName(entity.getName());
         }

         AddressEntity group = entity.getGroup();
         int phoneOffset = 0;
         // The address is built and attached only when the entity has a group; otherwise no
         // address is set.
         if(group != null) {
            Address address = new Address();
            int addressStep;
            String addressState;
            if(Integer.parseInt("0") != 0) {
               addressStep = 13;
               addressState = "0";
            } else {
               address.setStreet1(group.getStreet1());
               addressState = "34";
               addressStep = 9;
            }

            // Traced: addressStep is 9 here, then 0, then 7 after the city, then 0, then 9 after
            // the zip. So street2, city, state, zip and zip4 are all copied in that order.
            if(addressStep != 0) {
               address.setStreet2(group.getStreet2());
               addressState = "0";
               addressStep = 0;
            } else {
               addressStep += 5;
            }

            if(Integer.parseInt(addressState) != 0) {
               addressStep += 9;
            } else {
               address.setCity(group.getCity());
               addressStep += 7;
               addressState = "34";
            }

            if(addressStep != 0) {
               address.setState(group.getState());
               addressState = "0";
               addressStep = 0;
            } else {
               addressStep += 12;
            }

            if(Integer.parseInt(addressState) != 0) {
               addressStep += 11;
            } else {
               address.setZip(group.getZip());
               addressStep += 9;
            }

            if(addressStep != 0) {
               address.setZip4(group.getZip4());
            }

            address.setCountryCode3(group.getCountryCode());
            provider.setAddress(address);
         }

         PhoneNumber phoneNumber = entity.getAddress();
         // The phone follows the same pattern. phoneStep 6 sets the prefix, phoneState stays "0"
         // so the suffix is set, and suffixStep 15 sets the extension.
         if(phoneNumber != null) {
            Phone phone = new Phone();
            int phoneStep;
            if(Integer.parseInt("0") != 0) {
               marker = "0";
               phoneStep = 9;
            } else {
               phone.setAreaCode(phoneNumber.getAreaCode());
               phoneStep = 6;
            }

            if(phoneStep != 0) {
               phone.setPrefix(phoneNumber.getPrefix());
            } else {
               phoneOffset = phoneStep + 12;
               phoneState = marker;
            }

            int suffixStep;
            if(Integer.parseInt(phoneState) != 0) {
               suffixStep = phoneOffset + 9;
            } else {
               phone.setSuffix(phoneNumber.getSuffix());
               suffixStep = phoneOffset + 15;
            }

            if(suffixStep != 0) {
               phone.setExtension(phoneNumber.getPhoneExtension());
            }

            // The phone number text comes from getPhoneNote.
            phone.setPhoneNumber(phoneNumber.getPhoneNote());
            provider.setPhone(phone);
         }
      }

      return provider;
   }

   public static final Dependent toDependent(DependentEntity entity) {
      return buildDependent(entity);
   }

   public static final Provider toProvider(ProviderEntity entity) {
      return buildProvider(entity);
   }
}
