/*
 * Serializable bean for one message entry: sender nickname, avatar URL and openid, text content
 * and type, a download link, three time values, counts and a like marker. Each field has a plain
 * getter and setter with no checks or conversion, so null strings and zero counts pass through
 * unchanged and the caller decides what they mean.
 */
package com.tv.ui.metro.model;

import java.io.Serializable;

public class InformationModel implements Serializable{


	private int id;
	/**
	 * Settable separately from id, so a list can reorder entries without changing their identity.
	 */
	private int position;
	private String Content;// 文本消息内容
	private String Nickname;
	private String MsgType;// 消息类型
	private String download;
	private String headimgurl;
	private String CreateTime;// 创建时间戳
	private String DateLine;// 发送时间
	/**
	 * Numeric time value kept apart from the two string time fields; nothing here converts between
	 * them or keeps them in step.
	 */
	private long Date;
	private int size;
	/**
	 * Stored as a String rather than a count or flag, and its format is never checked here.
	 */
	private String like;
	private String openid;
	/**
	 * Plain counter; the setter accepts any int, including negative values.
	 */
	private int visits;

	public int getId() {
		return id;
	}



	public int getPosition() {
		return position;
	}



	public void setPosition(int position) {
		this.position = position;
	}



	public String getContent() {
		return Content;
	}



	public String getNickname() {
		return Nickname;
	}



	public String getMsgType() {
		return MsgType;
	}



	public String getDownload() {
		return download;
	}



	public String getHeadimgurl() {
		return headimgurl;
	}



	public String getCreateTime() {
		return CreateTime;
	}



	public void setId(int id) {
		this.id = id;
	}



	



	public void setNickname(String nickname) {
		Nickname = nickname;
	}



	public void setMsgType(String msgType) {
		MsgType = msgType;
	}



	public void setDownload(String download) {
		this.download = download;
	}



	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}



	public void setCreateTime(String createTime) {
		CreateTime = createTime;
	}



	public void setContent(String content) {
		Content = content;
	}



	public int getVisits() {
		return visits;
	}



	public void setVisits(int visits) {
		this.visits = visits;
	}



	public String getDateLine() {
		return DateLine;
	}

	public void setDateLine(String dateLine) {
		DateLine = dateLine;
	}

	public long getDate() {
		return Date;
	}

	public void setDate(long date) {
		Date = date;
	}



    public int getSize() {
        return size;
    }



    public void setSize(int size) {
        this.size = size;
    }



    public String getLike() {
        return like;
    }



    public void setLike(String like) {
        this.like = like;
    }



    public String getOpenid() {
        return openid;
    }



    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
