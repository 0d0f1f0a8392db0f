// Stand-in for the Authorize.Net Accept SDK's TransactionObject: the factory of transaction
// builders.
package net.authorize.acceptsdk.datamodel.transaction;

public abstract class TransactionObject {

    TransactionObject() {
    }

    public static EncryptTransactionObject.Builder createTransactionObject(TransactionType type) {
        return new EncryptTransactionObject.Builder();
    }
}
