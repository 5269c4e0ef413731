/*
 * A serializable bean holding one conversation record: a Long id, a conId, the user's and the
 * retail point's ids and names, and the other party's SID and address. It has no logic of its own.
 * Callers fill it through one of three constructors or through the setters, and read it back
 * through the getters. No field is checked, so any of them may be null.
 */
package com.gartevia.retail.entity.db;

import java.io.Serializable;

public class ConversationTable implements Serializable {
    /**
     * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Long id;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 零售id
     */
    private String retailId;
    /**
     * 用户名
     */
    private String userName;
    /**
     * 零售名
     */
    private String retailName;
    /**
     * 对方SID
     */
    private String recipientSid;
    /**
     * 对方address
     */
    private String recipientAddress;
    /**
     * ConId
     */
    private String conId;

    public ConversationTable() {
    }

    public ConversationTable(Long id) {
        this.id = id;
    }

    /**
     * Parameters run id, conId, then the user pair, the retail pair and the recipient pair, which
     * is not the order the fields are declared in. All but id are Strings, so swapped arguments
     * still compile and land in the wrong fields.
     */
    public ConversationTable(Long id, String conId, String userId, String userName,
                             String retailId, String retailName, String recipientSid, String recipientAddress) {
        this.id = id;
        this.conId = conId;
        this.userId = userId;
        this.userName = userName;
        this.retailId = retailId;
        this.retailName = retailName;
        this.recipientSid = recipientSid;
        this.recipientAddress = recipientAddress;
    }

    public String getConId() {
        return conId;
    }

    public Long getId() {
        return id;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientSid() {
        return recipientSid;
    }

    public String getRetailId() {
        return retailId;
    }

    public String getRetailName() {
        return retailName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public void setRecipientSid(String recipientSid) {
        this.recipientSid = recipientSid;
    }

    public void setRetailId(String retailId) {
        this.retailId = retailId;
    }

    public void setRetailName(String retailName) {
        this.retailName = retailName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
