/*
 * Interface exposing a call's request and response body.
 */
package okhttp.call;

public interface CallHandle {
    yc.o_2 request();
    yc.p_2 responseBody();
}
