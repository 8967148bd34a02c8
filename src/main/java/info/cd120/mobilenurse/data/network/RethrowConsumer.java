/*
 * Error handler for RequestHolder subscriptions that wraps any received Throwable in a
 * RuntimeException and throws it instead of swallowing it.
 */
package info.cd120.mobilenurse.data.network;

class RethrowConsumer implements io.reactivex.functions.Consumer {
    final RequestHolder owner;

    RethrowConsumer(RequestHolder owner) {
        this.owner = owner;
    }

    public void rethrow(Throwable throwable) {
        throw new RuntimeException(throwable);
    }

    @Override
    public void accept(Object throwable) {
        this.rethrow((Throwable) throwable);
    }

}
