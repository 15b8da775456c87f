/*
 * Holds the views of a download popup for a generated subclass to fill once in the constructor.
 * The views are a download row (icon, check mark, label, progress bar, finished text) and several
 * set-as rows, each wrapped in a ConstraintLayout. The set-as rows carry different mixes of icon,
 * check mark, text and progress bar, and mSetAsSmsWrap has no other view beside it. Code that
 * shows progress or completion reaches the views directly through these public final fields. The
 * class adds no binding logic of its own.
 */
package app.ringtones.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DownloadPopupBaseBinding extends ViewDataBinding {

    public final ImageView mNotificationIcon;
    public final ImageView mAlarmIcon;
    public final ImageView mContactCheck;
    public final ImageView mContactIcon;
    public final ImageView mDownloadCheck;
    public final ImageView mDownloadIcon;
    public final ConstraintLayout mSetAsRingtoneWrap;
    public final ProgressBar mDownloadProgressRingtone;
    public final ProgressBar mDownloadProgressAlarm;
    public final ProgressBar mDownloadProgressContact;
    public final ProgressBar mDownloadProgressNotification;
    public final ProgressBar mDownloadProgressBar;
    public final TextView mDownloadLabel;
    public final ConstraintLayout mSetAsAlarmWrap;
    public final ImageView mNotificationCheck;
    public final ImageView mNotificationIconView;
    public final TextView mDownloadFinishedText;
    public final ImageView mRingtoneCheck;
    public final ImageView mRingtoneIcon;
    public final TextView mSetAsAlarmText;
    public final ConstraintLayout mDownloadWrap;
    public final TextView mSetAsContactText;
    public final ConstraintLayout mSetAsContactWrap;
    public final TextView mSetAsNotificationText;
    public final TextView mSetAsRingtoneText;
    public final ConstraintLayout mSetAsNotificationWrap;
    public final ConstraintLayout mSetAsSmsWrap;

    /**
     * The parameters are grouped by widget type (ten image views, five progress bars, six text
     * views, six layouts) in an order that differs from the field order. A subclass must therefore
     * pass arguments by this signature, not by the field list. The trailing context is the binding
     * component handed to the super constructor.
     */
    public DownloadPopupBaseBinding(final View view, final ImageView notificationIcon, final ImageView alarmIcon, final ImageView contactCheck, final ImageView contactIcon, final ImageView downloadCheck, final ImageView downloadIcon, final ImageView notificationCheck, final ImageView notificationIconView, final ImageView ringtoneCheck, final ImageView ringtoneIcon, final ProgressBar downloadProgressRingtone, final ProgressBar downloadProgressAlarm, final ProgressBar downloadProgressContact, final ProgressBar downloadProgressNotification, final ProgressBar downloadProgressBar, final TextView downloadLabel, final TextView downloadFinishedText, final TextView setAsAlarmText, final TextView setAsContactText, final TextView setAsNotificationText, final TextView setAsRingtoneText, final ConstraintLayout setAsRingtoneWrap, final ConstraintLayout setAsAlarmWrap, final ConstraintLayout downloadWrap, final ConstraintLayout setAsContactWrap, final ConstraintLayout setAsNotificationWrap, final ConstraintLayout setAsSmsWrap, final Object context) {
        // Zero is the count of observable local fields, so this binding registers no local field
        // observers.
        super(context, view, 0);

        // Each parameter goes to the field of the same name. Most arguments share a type with
        // several others, so swapping two same-typed arguments in a subclass call would still
        // compile and wire the wrong view.
        mNotificationIcon = notificationIcon;
        mAlarmIcon = alarmIcon;
        mContactCheck = contactCheck;
        mContactIcon = contactIcon;
        mDownloadCheck = downloadCheck;
        mDownloadIcon = downloadIcon;
        mSetAsRingtoneWrap = setAsRingtoneWrap;
        mDownloadProgressRingtone = downloadProgressRingtone;
        mDownloadProgressAlarm = downloadProgressAlarm;
        mDownloadProgressContact = downloadProgressContact;
        mDownloadProgressNotification = downloadProgressNotification;
        mDownloadProgressBar = downloadProgressBar;
        mDownloadLabel = downloadLabel;
        mSetAsAlarmWrap = setAsAlarmWrap;
        mNotificationCheck = notificationCheck;
        mNotificationIconView = notificationIconView;
        mDownloadFinishedText = downloadFinishedText;
        mRingtoneCheck = ringtoneCheck;
        mRingtoneIcon = ringtoneIcon;
        mSetAsAlarmText = setAsAlarmText;
        mDownloadWrap = downloadWrap;
        mSetAsContactText = setAsContactText;
        mSetAsContactWrap = setAsContactWrap;
        mSetAsNotificationText = setAsNotificationText;
        mSetAsRingtoneText = setAsRingtoneText;
        mSetAsNotificationWrap = setAsNotificationWrap;
        mSetAsSmsWrap = setAsSmsWrap;
    }
}
