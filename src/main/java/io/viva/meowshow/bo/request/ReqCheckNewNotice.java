package io.viva.meowshow.bo.request;

/**
 * Request body holding a single int id, which is 0 until set.
 */
public class ReqCheckNewNotice {
   int  id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
