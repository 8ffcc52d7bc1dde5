/*
 * Callback contract that receives a result id with its data and may throw DeliveryException.
 */
package app.graph;

public interface ResultListener2 {
    void deliver(int resultId, Object data) throws DeliveryException;
}
