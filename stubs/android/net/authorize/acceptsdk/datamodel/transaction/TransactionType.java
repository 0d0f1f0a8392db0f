// Stand-in for the Authorize.Net Accept SDK's TransactionType.
package net.authorize.acceptsdk.datamodel.transaction;

public enum TransactionType {
    SDK_TRANSACTION_ENCRYPTION
}
