/*
 * Defines the text prefixes that start command strings, registering each through registerPrefix
 * before it is stored in its constant, so a repeated prefix stops class loading with an exception.
 * Six prefixes, such as "pong:" and "emergency:", take part in the duplicate check but get no
 * constant. Once every prefix has passed, the static block empties registeredPrefixes.
 */
package api;

import java.util.ArrayList;

public abstract class CommandPrefixes {
    /**
     * Filled only while the static block runs and emptied at its end, so after class load it
     * starts empty and any later registerPrefix call checks only against prefixes registered after
     * that point.
     */
    public static final ArrayList<String> registeredPrefixes = new ArrayList<>();
    public static final String checkCountPrefix;
    public static final String logCountPrefix;
    public static final String logPrefix;
    public static final String syncPrefix;
    public static final String updatePrefix;
    public static final String deletePrefix;
    public static final String userReportCountPrefix;
    public static final String userReportUserCountPrefix;
    public static final String contentReportCountPrefix;
    public static final String contentReportContentCountPrefix;
    public static final String commentReportCountPrefix;
    public static final String commentReportCommentCountPrefix;
    public static final String notificationPrefix;
    public static final String notificationsPrefix;
    public static final String payoutResultPrefix;
    public static final String maintainPrefix;
    public static final String errorPrefix;
    public static final String pingPrefix;
    public static final String adminPrefix;
    public static final String permissionPrefix;
    public static final String infantRequestPrefix;
    public static final String infantSyncPrefix;
    public static final String infantExitPrefix;
    public static final String messagePrefix;
    public static final String ackPrefix;

    static {
        // Register first, assign second: if a prefix were already in the list, the
        // IllegalArgumentException escapes the static block, the class fails to initialize with
        // ExceptionInInitializerError, and the constant is never set.
        registerPrefix("check_count:");
        checkCountPrefix = "check_count:";
        registerPrefix("log_count:");
        logCountPrefix = "log_count:";
        registerPrefix("log:");
        logPrefix = "log:";
        registerPrefix("sync:");
        syncPrefix = "sync:";
        registerPrefix("update:");
        updatePrefix = "update:";
        registerPrefix("delete:");
        deletePrefix = "delete:";
        registerPrefix("user_report_count:");
        userReportCountPrefix = "user_report_count:";
        registerPrefix("user_report_user_count:");
        userReportUserCountPrefix = "user_report_user_count:";
        registerPrefix("content_report_count:");
        contentReportCountPrefix = "content_report_count:";
        registerPrefix("content_report_content_count:");
        contentReportContentCountPrefix = "content_report_content_count:";
        registerPrefix("comment_report_count:");
        commentReportCountPrefix = "comment_report_count:";
        registerPrefix("comment_report_comment_count:");
        commentReportCommentCountPrefix = "comment_report_comment_count:";
        registerPrefix("notification:");
        notificationPrefix = "notification:";
        // Matching uses whole-string equality, so "notification:" and "notifications:" are
        // distinct and both pass even though one starts with the other.
        registerPrefix("notifications:");
        notificationsPrefix = "notifications:";
        registerPrefix("notification_consumed:");
        registerPrefix("payout_result:");
        payoutResultPrefix = "payout_result:";
        registerPrefix("emergency:");
        registerPrefix("maintain:");
        maintainPrefix = "maintain:";
        registerPrefix("error:");
        errorPrefix = "error:";
        registerPrefix("ping:");
        pingPrefix = "ping:";
        registerPrefix("pong:");
        registerPrefix("founder:");
        registerPrefix("admin:");
        adminPrefix = "admin:";
        registerPrefix("permission:");
        permissionPrefix = "permission:";
        registerPrefix("baby_request:");
        infantRequestPrefix = "baby_request:";
        registerPrefix("baby_sync:");
        infantSyncPrefix = "baby_sync:";
        registerPrefix("baby_sync_operator:");
        registerPrefix("baby_exit:");
        infantExitPrefix = "baby_exit:";
        registerPrefix("private_message:");
        messagePrefix = "private_message:";
        registerPrefix("ack:");
        ackPrefix = "ack:";
        registerPrefix("private_message_consumed:");
        // the registry only guards against duplicate prefixes during initialization
        registeredPrefixes.clear();
    }

    /**
     * Scans the list with contains, so each call costs time linear in the number of prefixes so
     * far. A repeat, such as registering "log:" twice, throws with a message made of a fixed label
     * followed by the prefix, and the list is left unchanged.
     */
    public static final void registerPrefix(String prefix) {
        ArrayList registered = registeredPrefixes;
        if (registered.contains(prefix)) {
            String message = ("重复路由: ").concat(prefix);
            throw new IllegalArgumentException(message.toString());
        }
        registered.add(prefix);
    }

    public static final String getMaintainPrefix() {
        return maintainPrefix;
    }
}
