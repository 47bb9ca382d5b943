/*
 * Holds the phase timings of one HTTP call, as filled in by SDOkEventListener, and lets them
 * travel through a Parcel. Each *StartTime field is a System.currentTimeMillis() stamp taken when
 * a phase begins, and each matching *Time field is the milliseconds from that stamp to the phase's
 * end, so a duration stays 0 when its end was never seen or the phase never ran. The Parcel
 * constructor and writeToParcel must handle the eleven longs in the same order, so a new field has
 * to go at the same position in both.
 */
package com.zenvotia.sdcommon.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SDNetEventEntity implements Parcelable {

    /**
     * Wall-clock start of the call; the listener's "total" is measured from this stamp.
     */
    private long callStartTime;
    private long dnsStartTime;
    private long dnsTime;
    private long tcpStartTime;
    /**
     * Spans connectStart to connectEnd, which includes any TLS handshake; the listener subtracts
     * tlsTime to report plain TCP time.
     */
    private long tcpTime;
    private long tlsStartTime;
    private long tlsTime;
    private long reqStartTime;
    private long reqTime;
    private long resStartTime;
    private long resTime;

    public SDNetEventEntity() {

    }

    /**
     * Reads the longs in exactly the order writeToParcel wrote them; any mismatch would silently
     * shift values into the wrong fields.
     */
    protected SDNetEventEntity(Parcel in) {
        callStartTime = in.readLong();
        dnsStartTime = in.readLong();
        dnsTime = in.readLong();
        tcpStartTime = in.readLong();
        tcpTime = in.readLong();
        tlsStartTime = in.readLong();
        tlsTime = in.readLong();
        reqStartTime = in.readLong();
        reqTime = in.readLong();
        resStartTime = in.readLong();
        resTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(callStartTime);
        dest.writeLong(dnsStartTime);
        dest.writeLong(dnsTime);
        dest.writeLong(tcpStartTime);
        dest.writeLong(tcpTime);
        dest.writeLong(tlsStartTime);
        dest.writeLong(tlsTime);
        dest.writeLong(reqStartTime);
        dest.writeLong(reqTime);
        dest.writeLong(resStartTime);
        dest.writeLong(resTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory Android uses to rebuild instances from a Parcel; newArray only allocates, leaving
     * every slot null.
     */
    public static final Creator<SDNetEventEntity> CREATOR = new Creator<SDNetEventEntity>() {
        @Override
        public SDNetEventEntity createFromParcel(Parcel in) {
            return new SDNetEventEntity(in);
        }

        @Override
        public SDNetEventEntity[] newArray(int size) {
            return new SDNetEventEntity[size];
        }
    };

    public long getCallStartTime() {
        return callStartTime;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    public long getDnsStartTime() {
        return dnsStartTime;
    }

    public void setDnsStartTime(long dnsStartTime) {
        this.dnsStartTime = dnsStartTime;
    }

    public long getDnsTime() {
        return dnsTime;
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    public long getTcpStartTime() {
        return tcpStartTime;
    }

    public void setTcpStartTime(long tcpStartTime) {
        this.tcpStartTime = tcpStartTime;
    }

    public long getTcpTime() {
        return tcpTime;
    }

    public void setTcpTime(long tcpTime) {
        this.tcpTime = tcpTime;
    }

    public long getTlsStartTime() {
        return tlsStartTime;
    }

    public void setTlsStartTime(long tlsStartTime) {
        this.tlsStartTime = tlsStartTime;
    }

    public long getTlsTime() {
        return tlsTime;
    }

    public void setTlsTime(long tlsTime) {
        this.tlsTime = tlsTime;
    }

    public long getReqStartTime() {
        return reqStartTime;
    }

    public void setReqStartTime(long reqStartTime) {
        this.reqStartTime = reqStartTime;
    }

    public long getReqTime() {
        return reqTime;
    }

    public void setReqTime(long reqTime) {
        this.reqTime = reqTime;
    }

    public long getResStartTime() {
        return resStartTime;
    }

    public void setResStartTime(long resStartTime) {
        this.resStartTime = resStartTime;
    }

    public long getResTime() {
        return resTime;
    }

    public void setResTime(long resTime) {
        this.resTime = resTime;
    }
}
