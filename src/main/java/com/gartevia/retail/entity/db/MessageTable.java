/*
 * Holds one message record as plain fields: a Long id plus String message id, type, content, sent
 * time, sender id and type, recipient id, picture path and conId. Constructors and setters store
 * values unchanged and unchecked, and the sent time is kept as text with no parsing. Unlike
 * ConversationTable it does not implement Serializable, so writing it through an
 * ObjectOutputStream throws NotSerializableException.
 */
package com.gartevia.retail.entity.db;

public class MessageTable {
    /**
     * id
     */
    private Long id;
    /**
     * 消息ID
     */
    private String msgId;
    /**
     * 消息类型
     */
    private String type;
    /**
     * 发送内容/地址/名片
     */
    private String content;
    /**
     * 发送时间
     */
    private String sentTime;
    /**
     * 发送人ID
     */
    private String senderId;
    /**
     * 发送人类型
     */
    private String senderType;
    /**
     * 接收人ID
     */
    private String recipientId;
    /**
     * 图片地址
     */
    private String picturePath;

    /**
     * ConId
     */
    private String conId;

    /**
     * Leaves every field null, id included.
     */
    public MessageTable() {
    }

    /**
     * Sets only id; every other field stays null until a setter fills it.
     */
    public MessageTable(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, with id first and conId last. The nine after
     * id are all Strings, so two swapped arguments compile silently and land in the wrong fields.
     */
    public MessageTable(Long id, String msgId, String type, String content,
                        String sentTime, String senderId, String senderType,
                        String recipientId, String picturePath, String conId) {
        this.id = id;
        this.msgId = msgId;
        this.type = type;
        this.content = content;
        this.sentTime = sentTime;
        this.senderId = senderId;
        this.senderType = senderType;
        this.recipientId = recipientId;
        this.picturePath = picturePath;
        this.conId = conId;
    }

    public String getConId() {
        return conId;
    }

    public String getContent() {
        return content;
    }

    public Long getId() {
        return id;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getPicturePath() {
        return picturePath;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderType() {
        return senderType;
    }

    public String getSentTime() {
        return sentTime;
    }

    public String getType() {
        return type;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setPicturePath(String picturePath) {
        this.picturePath = picturePath;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public void setType(String type) {
        this.type = type;
    }
}
