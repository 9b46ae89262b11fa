/*
 * Keeps the app's record of which in-app products are purchased, pending or unspecified, and keeps
 * it in step with the Play Billing client. The constructor loads the record from shared
 * preferences and starts the connection. onBillingSetupFinished then fetches product details and
 * current purchases, and it retries with a growing delay when setup fails. Store replies reach
 * BillingResponseHandler, which feeds processPurchases. Each accepted change goes through
 * saveProductState, which rewrites the whole record to preferences, and then through
 * notifyStateChanged, which posts the change to the game view.
 */
package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import com.selsaria.reversi.MainActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.reversi.ui.NeighborTable;
import binding.GameBinding;
import logging.Logger;
import tasks.StateChangeRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingManager implements BillingClientStateListener {

    /**
     * Shared handler on the main looper, so reconnect attempts scheduled after a failed setup or a
     * disconnect run on the main thread.
     */
    public static final Handler mainHandler;
    // String ID's de los productos activos registrados en Google Play
    // Fijos, se representan como array
    public final ArrayList products;

    /**
     * Only its activity is used, and it is cast to MainActivity in notifyStateChanged.
     */
    public final NeighborTable host;
    /**
     * Wait in milliseconds before the next reconnect attempt. It is 1000 after construction or a
     * successful setup, and it doubles after each failed setup up to 900000.
     */
    public long retryDelayMs;
    /**
     * Maps a product id to its ProductDetails and is filled by BillingResponseHandler after the
     * details query. launchPurchase can only start a purchase for ids present here.
     */
    public final HashMap productDetails;

    public final BillingClient billingClient;
    /**
     * Maps a product id to its ProductState. It is the in-memory copy of what saveState writes and
     * the constructor reads back.
     */
    public final HashMap productStates;

    public long lastCheckedTime;
    // Instancia hacia la actividad
    public final androidx.appcompat.app.AppCompatActivity activity;

    /**
     * Replaces any earlier state of the same product and then persists the full map, so every
     * single change rewrites the whole record.
     */
    public final void saveProductState(ProductState productState) {
        this.productStates.put(productState.productId, productState);
        // Guardar la compra en preferencias de memoria
        this.saveState();
    }

    public final void saveState() {
        try{
            JSONArray purchases = new JSONArray();

            // The map key is not written. productId is taken from the value, and the constructor
            // uses it as the key when reading back.
            for (Map.Entry entry : (Set<Map.Entry>) this.productStates.entrySet()) {
                String key = (String) entry.getKey();
                ProductState productState = (ProductState) entry.getValue();

                // Pasar la informacion del producto a la cache de las preferencias
                JSONObject object = new JSONObject();
                object.put("productId", productState.productId);
                // Stored as the enum ordinal, which the constructor turns back through
                // PurchaseState.values(). Reordering or inserting enum constants would map saved
                // records to different states.
                object.put("purchase_state", productState.purchaseState.ordinal());
                object.put("purchase_time", productState.purchaseTime);
                purchases.put(object);
            }

            // Obtener la instancia de las preferencias
            Context context = this.activity;
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("billing_prefs", Context.MODE_PRIVATE);
            // Guardar el tiempo de la ultima consulta
            SharedPreferences.Editor editor = prefs.edit();

            // The time and the product list are committed with two separate edits, and each is
            // applied asynchronously.
            editor.putLong("last_checked_time", this.lastCheckedTime);
            editor.apply();
            // Guardar la informacion de los productos en formato Json
            editor = prefs.edit();
            String jsonString = purchases.toString();

            editor.putString("billing_info_details", jsonString);
            editor.apply();

        }catch(Throwable thrown){
            // JSONObject.put declares a checked JSONException, and rethrow lets it escape
            // unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Avisar a la actividad del cambio de estado de un producto
    public final void notifyStateChanged(String productId,
                          PurchaseState purchaseState, PurchaseState oldState) {

        Logger.log(productId, purchaseState.name(), oldState.name());

        MainActivity mainActivity = (MainActivity) host.activity;

        GameBinding binding = mainActivity._binding;

        StateChangeRunnable stateRunnable = new StateChangeRunnable(mainActivity,
                                                                    productId,
                                                                    purchaseState,
                                                                    oldState,
                                                                    1);

        // View.post runs the runnable on the thread that owns the view, whichever thread calls
        // this method.
        binding.root.post(stateRunnable);
    }

    /**
     * Shared by both purchase callbacks in BillingResponseHandler. For each purchase it maps the
     * store state to PurchaseState, acknowledges unacknowledged purchases first, and saves and
     * notifies only real changes.
     */
    public static final void processPurchases(BillingManager manager, List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            // Only the first product of each purchase is considered.
            String productId = (String) purchase.getProducts().get(0);
            ProductState productState = (ProductState) manager.productStates.get(productId);
            // An id that is not in productStates ends the whole loop, so purchases after it in the
            // list are not processed.
            if (productState == null) {
                break;
            }
            PurchaseState[] states = PurchaseState.values();
            // 4 es una compra pendiente, cualquier otro valor es una compra realizada
            PurchaseState newState = states[purchase.getPurchaseState()];
            long purchaseTime = purchase.getPurchaseTime();
            PurchaseState purchased = PurchaseState.PURCHASED;
            PurchaseState oldState = productState.purchaseState;
            ProductState updated;
            if (newState == purchased) {
                // Reconocer la compra antes de guardar su estado
                if (!purchase.isAcknowledged()) {
                    String token = purchase.getPurchaseToken();
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                    PurchaseStateChange listener = new PurchaseStateChange(newState, oldState, manager, productId, purchaseTime);
                    // PurchaseStateChange saves the state once the acknowledgement succeeds, so
                    // nothing is saved here.
                    manager.billingClient.acknowledgePurchase(acknowledgeParams, listener);
                    continue;
                }
                // Unchanged states are skipped, so preferences are not rewritten and the activity
                // is not notified again.
                if (newState == oldState) {
                    continue;
                }
                Objects.requireNonNull(productId);
                updated = new ProductState(productId, newState, purchaseTime);
            } else if (newState == PurchaseState.PENDING) {
                if (newState == oldState) {
                    continue;
                }
                Objects.requireNonNull(productId);
                updated = new ProductState(productId, newState, purchaseTime);
            } else {
                // Only UNSPECIFIED_STATE reaches this branch, so the first test is false and the
                // entry is saved unless it is already unspecified.
                if (newState != PurchaseState.UNSPECIFIED_STATE || newState == oldState) {
                    continue;
                }
                Objects.requireNonNull(productId);
                updated = new ProductState(productId, newState, purchaseTime);
            }
            manager.saveProductState(updated);
            manager.notifyStateChanged(productId, newState, oldState);
        }
    }

    /**
     * Results arrive in BillingResponseHandler.onQueryPurchasesResponse, which resets products
     * that are no longer listed and then runs processPurchases.
     */
    public final void queryPurchases() {
        BillingResponseHandler responseHandler = new BillingResponseHandler(this);
        // Cliente de compras
        BillingClient billingClient = this.billingClient;
        // Hacer la peticion a la store con tipo de producto inapp
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), responseHandler);
    }

    // Iniciar la ultima informacion de los productos de la sesion activa
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Proceder si el cliente se inicializó correctamente
        if (billingResult.getResponseCode() == 0) {
            // A successful setup resets the back-off, so a later disconnect retries after one
            // second.
            this.retryDelayMs = 1000L;
            BillingResponseHandler respHandler = new BillingResponseHandler(
                    this);
            // products --> "productId"'s escritos a mano
            ArrayList confirmedProducts = new ArrayList<>();

            for (String productId : (ArrayList<String>) products) {
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                confirmedProducts.add(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId).setProductType("inapp").build());
            }

            // An empty list throws before any query is made, so the purchases query below is not
            // sent either.
            if (confirmedProducts.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            QueryProductDetailsParams queryParams = QueryProductDetailsParams.newBuilder().setProductList(confirmedProducts).build();

            BillingClient client = this.billingClient;
            // Details arrive in onProductDetailsResponse. Until then launchPurchase only logs.
            client.queryProductDetailsAsync(queryParams, respHandler);

            // Obtener los estados de compra actuales
            this.queryPurchases();
        } else {
            // Intentar la conexion reiteradamente con el play store, duplicando la espera hasta 15 minutos
            mainHandler.postDelayed(() -> this.billingClient.startConnection(this), this.retryDelayMs);
            // The retry above was already scheduled with the old delay, and the doubled value
            // applies to the next failure. Starting from 1000, the waits run 1, 2, 4 up to 512
            // seconds. The next doubling gives 1024000, which exceeds 900000, so every later wait
            // is 900 seconds.
            long doubledDelay = this.retryDelayMs * 2;
            long maxDelay = 900000L;

            this.retryDelayMs = doubledDelay > maxDelay ? maxDelay : doubledDelay;
        }
    }

    // Conexion perdida con el store: volver a conectar tras la espera actual
    public final void onBillingServiceDisconnected() {
        // Uses the current delay without doubling it. Only failed setups make the delay grow.
        mainHandler.postDelayed(() -> this.billingClient.startConnection(this), this.retryDelayMs);
    }

    // Abrir la compra de un producto con los detalles que devolvio la store
    public final void launchPurchase(String productId) {
        // Null when the id is unknown or the details reply has not come yet. In that case the
        // request is only logged.
        ProductDetails details = (ProductDetails) this.productDetails.get(productId);
        if (details == null) {
            Logger.log(productId);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build())).build();
        // The returned code only reports how the flow launch went. The purchase outcome arrives
        // later in onPurchasesUpdated of the listener set in the constructor.
        BillingResult result = this.billingClient.launchBillingFlow(this.activity, params);
        Logger.log(productId, result.getResponseCode(), result.getDebugMessage());
    }

    // Relanza excepciones comprobadas sin declararlas
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...), which ends the path
        // for the compiler.
        throw (T) thrown;
    }

    static {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public BillingManager(androidx.appcompat.app.AppCompatActivity activity, ArrayList appProducts, NeighborTable host){
        super();
        try{
            this.activity = activity;
            this.products = appProducts;
            this.host = host;

            BillingResponseHandler responseHandler = new BillingResponseHandler(this);

            // The handler set here receives the purchase updates from launched billing flows.
            this.billingClient = BillingClient.newBuilder(activity).setListener(responseHandler).enablePendingPurchases().build();
            new SimpleDateFormat("EEEE, dd-MMM-yyyy hh-mm-ss a");

            this.productStates = new HashMap<>();
            this.productDetails = new HashMap<>();
            // Espera inicial de los reintentos de conexion hacia el store
            this.retryDelayMs = 1000L;

            // Añadir como observador del ciclo de vida de la actividad
            BillingLifecycleObserver observer = new BillingLifecycleObserver(this);

            // If the activity is already resumed, addObserver delivers onResume at once. The
            // client is not ready yet, so no query is sent.
            activity.getLifecycle().addObserver(observer);

            Logger.log();

            // Cargar los valores guardados de las preferencias
            SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("billing_prefs", Context.MODE_PRIVATE);

            PurchaseState unspecified = PurchaseState.UNSPECIFIED_STATE;
            // The presence of this key marks an earlier save, because saveState writes it
            // alongside the product list.
            if (!prefs.contains("last_checked_time")) {
                // Primera inicializacion, agregar los productos en estado indefinido
                Logger.log();

                for (String it : (ArrayList<String>) appProducts) {
                    Objects.requireNonNull(it);
                    this.productStates.put(
                            it,
                            new ProductState(it, unspecified, 0L));
                }
                // Guardar el estado inicial en preferencias
                this.saveState();
            } else {
                // Ya existe una cache
                this.lastCheckedTime = prefs.getLong("last_checked_time", 0L);
                // Obtener los productos guardados en preferencias
                String billingInfo = prefs.getString("billing_info_details", "");

                // A malformed stored string makes JSONArray throw a JSONException, which the catch
                // below rethrows.
                JSONArray purchases = new JSONArray(billingInfo);
                int length = purchases.length();
                // Cargar la informacion de cada producto desde la cache hacia el mapa
                for(int index = 0; index < length; ++index) {
                    JSONObject singlePurchase = purchases.getJSONObject(index);

                    String productId = singlePurchase.getString("productId");
                    Objects.requireNonNull(productId);

                    PurchaseState purchaseState = PurchaseState.values()[singlePurchase.getInt("purchase_state")];
                    long purchaseTime = singlePurchase.getLong("purchase_time");

                    // Stored ids that are no longer in appProducts are still loaded into the map.
                    this.productStates.put(productId, new ProductState(
                            productId,
                            purchaseState,
                            purchaseTime));
                }

                // Products added to appProducts since the last save get an unspecified entry. Each
                // saveProductState call rewrites the whole record.
                for (String it : (ArrayList<String>) appProducts) {
                    Objects.requireNonNull(it);
                    if (!this.productStates.containsKey(it)) {
                        // Producto nuevo aun no guardado, estado inicial
                        this.saveProductState(new ProductState(it, unspecified, 0L));
                    }
                }
            }

            // Started last, so the setup callbacks see a fully loaded productStates.
            this.billingClient.startConnection(this);

        }catch(Throwable thrown){
            throw rethrow(thrown);
        }

    }

}
