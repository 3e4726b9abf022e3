// Stand-in for the NetEase NIM SDK (not available here): read receipt (payload of observeMessageReceipt; nobody sends receipts here).
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class MessageReceipt implements Serializable {
}
