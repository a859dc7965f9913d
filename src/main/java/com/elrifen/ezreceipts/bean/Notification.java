/*
 * Holds one notification record: identifiers, send time, text fields and the seen, checked and
 * deleted flags, all set through setters and read through getters. Instances sort by sentDate in
 * the reverse of CalendarDateTime's own ordering through compareTo. getId derives a storage key
 * from employeeId and employeeEventId the first time it is asked for and caches it, so both ids
 * have to be set before getId is first called.
 */
package com.elrifen.ezreceipts.bean;

import android.text.TextUtils;

import com.elrifen.d_entity.bean.CalendarDateTime;
import com.elrifen.d_entity.bean.NotificationMessageEntity;
import com.elrifen.framework.bean.SerializableBean;

/**
 * Comparable is used raw, so sorting code reaches the Object overload below, which casts and hands
 * off to the typed overload.
 */
public class Notification extends SerializableBean implements Comparable {

  private long           employeeEventId;
  private long           employeeId;
  private long           parentTransactionId;
  private CalendarDateTime sentDate;

  private String title;
  private String message;
  private String messageDetails;
  private String secureSummary;
  private String transactionType;
  private String notificationType;
  private long   benefitType;

  private boolean isSeen;
  private boolean isChecked;
  private boolean isDeleted;

  /**
   * Kept apart from isSeen, so a notification can be marked seen while this flag is still false.
   */
  private boolean isSeenSentToServer;

  /**
   * Cached result of getId; it stays null until getId first runs and is not rebuilt if either id
   * changes afterwards.
   */
  private NotificationMessageEntity.StorageKey storageKey;

  /**
   * A non-Notification argument raises ClassCastException, which the ParseException handler does
   * not catch.
   */
  @Override
  public int compareTo(Object another){
    try {
      return compareTo((Notification)another);
    }
    catch (ParseException e) {
      return 0;
    }
  }

  public int compareTo(Notification another) {
    try {
      // The operands are swapped: for notifications a and b, a.compareTo(b) returns
      // b.sentDate.compareTo(a.sentDate), so the later-sent one sorts first under an ascending
      // CalendarDateTime order. The argument's sentDate must be non-null, and a ParseException
      // makes the pair count as equal.
      return another.sentDate.compareTo(sentDate);
    }
    catch (ParseException e) {
      return 0;
    }
  }

  @Override
  public NotificationMessageEntity.StorageKey getId() {
    // Lazy build: with employeeId 7 and employeeEventId 42 the first call stores
    // StorageKey.from(7, 42), and every later call returns that same key.
    if(storageKey == null) {
      storageKey = NotificationMessageEntity.StorageKey.from(employeeId, employeeEventId);
    }
    return storageKey;
  }

  public long getBenefitType() {
    return benefitType;
  }

  public long getEmployeeEventId() {
    return employeeEventId;
  }

  public long getEmployeeId() {
    return employeeId;
  }

  public String getMessage() {
    return message;
  }

  public String getMessageDetails() {
    return messageDetails;
  }

  public String getNotificationType() {
    return notificationType;
  }

  public long getParentTransactionId() {
    return parentTransactionId;
  }

  public String getSecureSummary() {
    return secureSummary;
  }

  public CalendarDateTime getSentDate() {
    return sentDate;
  }

  public String getTitle() {
    return title;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public boolean isDeleted() {
    return isDeleted;
  }

  public boolean isFromFcm() {
    // Depends only on the message text: null or "" gives false, and any non-empty message gives
    // true.
    return !TextUtils.isEmpty(message);
  }

  public boolean isSeen() {
    return isSeen;
  }

  public boolean isSeenSentToServer() {
    return isSeenSentToServer;
  }

  public void setBenefitType(long inBenefitType) {
    try {
      benefitType = inBenefitType;
    }
    catch (ParseException e) {
    }
  }

  public void setChecked(boolean inIsChecked) {
    try {
      isChecked = inIsChecked;
    }
    catch (ParseException e) {
    }
  }

  public void setDeleted(boolean inIsDeleted) {
    try {
      isDeleted = inIsDeleted;
    }
    catch (ParseException e) {
    }
  }

  public void setEmployeeEventId(long inEmployeeEventId) {
    try {
      employeeEventId = inEmployeeEventId;
    }
    catch (ParseException e) {
    }
  }

  public void setEmployeeId(long inEmployeeId) {
    try {
      employeeId = inEmployeeId;
    }
    catch (ParseException e) {
    }
  }

  public void setMessage(String inMessage) {
    try {
      message = inMessage;
    }
    catch (ParseException e) {
    }
  }

  public void setMessageDetails(String inMessageDetails) {
    try {
      messageDetails = inMessageDetails;
    }
    catch (ParseException e) {
    }
  }

  public void setNotificationType(String inNotificationType) {
    try {
      notificationType = inNotificationType;
    }
    catch (ParseException e) {
    }
  }

  public void setParentTransactionId(long inParentTransactionId) {
    try {
      parentTransactionId = inParentTransactionId;
    }
    catch (ParseException e) {
    }
  }

  public void setSecureSummary(String inSecureSummary) {
    try {
      secureSummary = inSecureSummary;
    }
    catch (ParseException e) {
    }
  }

  public void setSeen(boolean inIsSeen) {
    try {
      isSeen = inIsSeen;
    }
    catch (ParseException e) {
    }
  }

  public void setSeenSentToServer(boolean inIsSeenSentToServer) {
    try {
      isSeenSentToServer = inIsSeenSentToServer;
    }
    catch (ParseException e) {
    }
  }

  public void setSentDate(CalendarDateTime inSentDate) {
    try {
      sentDate = inSentDate;
    }
    catch (ParseException e) {
    }
  }

  public void setTitle(String inTitle) {
    try {
      title = inTitle;
    }
    catch (ParseException e) {
    }
  }

  public void setTransactionType(String inTransactionType) {
    try {
      transactionType = inTransactionType;
    }
    catch (ParseException e) {
    }
  }

}
