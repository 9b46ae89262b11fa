package app.billing;

// Enumeracion que almacena los estados posibles de una compra
public enum PurchaseState {
    UNSPECIFIED_STATE, PURCHASED, PENDING;
    private PurchaseState(){
    }
}
