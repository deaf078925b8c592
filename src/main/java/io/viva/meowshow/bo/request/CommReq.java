/*
 * Request type with no fields or behaviour of its own.
 */
package io.viva.meowshow.bo.request;

public class CommReq {
}
