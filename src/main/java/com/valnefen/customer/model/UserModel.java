package com.valnefen.customer.model;

/**
 * The session node of one consumer in the Realtime Database, userdata/&lt;customer_id&gt;: the
 * device that holds the session and the account status ("active", "inactive", "delete",
 * "banned"). The field names are the node's keys. The public no-arg constructor lets the
 * database build it from a snapshot.
 */
public class UserModel {

    private String user_deviceID;
    private String status;

    public UserModel() {
    }

    public UserModel(String user_deviceID, String status) {
        this.user_deviceID = user_deviceID;
        this.status = status;
    }

    public String getUser_deviceID() {
        return user_deviceID;
    }

    public String getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "UserModel{user_deviceID='" + user_deviceID + "', status='" + status + "'}";
    }
}
