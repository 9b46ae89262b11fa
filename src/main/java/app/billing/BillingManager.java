package app.billing;

import A1.i;
import A1.j;
import A1.k_2;
import A1.q_2;
import A1.s_2;

import com.selsaria.reversi.MainActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.vy;
import com.google.android.gms.internal.play_billing.C0_2;
import com.google.android.gms.internal.play_billing.p_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.reversi.ui.NeighborTable;
import binding.GameBinding;
import tasks.StateChangeRunnable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingManager implements A1.b_2 {

    public static final Handler mainHandler;
    // String ID's de los productos activos registrados en Google Play
    // Fijos, se representan como array
    public final ArrayList products;

    public final NeighborTable host;
    public long retryDelayMs;
    public final HashMap productDetails;

    public final A1.a_2 billingClient;
    public final HashMap productStates;

    public long lastCheckedTime;
    // Instancia hacia la actividad
    public final androidx.appcompat.app.AppCompatActivity activity;

    public final void saveProductState(ProductState productState) {
        this.productStates.put(productState.productId, productState);
        // Guardar la compra en preferencias de memoria
        this.saveState();
    }

    public final void saveState() {
        try{
            JSONArray purchases = new JSONArray();

            for (Map.Entry entry : (Set<Map.Entry>) this.productStates.entrySet()) {
                String key = (String) entry.getKey();
                ProductState productState = (ProductState) entry.getValue();

                // Pasar la informacion del producto a la cache de las preferencias
                JSONObject object = new JSONObject();
                object.put("productId", productState.productId);
                object.put("purchase_state", productState.purchaseState.ordinal());
                object.put("purchase_time", productState.purchaseTime);
                purchases.put(object);
            }

            // Obtener la instancia de las preferencias
            Context context;
            A1.d_2 keyBuilder = new A1.d_2(context = this.activity);
            keyBuilder.i();
            A0.a_2 masterKey = keyBuilder.b();

            z0.b_2 prefs = z0.b_2.a(context.getApplicationContext(), masterKey);
            // Guardar el tiempo de la ultima consulta
            SharedPreferences.Editor editor = prefs.edit();

            editor.putLong("last_checked_time", this.lastCheckedTime);
            editor.apply();
            // Guardar la informacion de los productos en formato Json
            editor = prefs.edit();
            String jsonString = purchases.toString();

            editor.putString("billing_info_details", jsonString);
            editor.apply();

        }catch(Throwable thrown){
            throw rethrow(thrown);
        }
    }

    // Avisar a la actividad del cambio de estado de un producto
    public final void notifyStateChanged(String productId,
                          PurchaseState purchaseState, PurchaseState oldState) {

        Object[] args = new Object[]{productId, purchaseState.name(), oldState.name()};
        k5.a_2.a(args);

        MainActivity mainActivity = (MainActivity) host.activity;

        GameBinding binding = mainActivity._binding;

        StateChangeRunnable stateRunnable = new StateChangeRunnable(mainActivity,
                                                                    productId,
                                                                    purchaseState,
                                                                    oldState,
                                                                    1);

        binding.root.post(stateRunnable);
    }

    public static final void processPurchases(BillingManager manager, List purchases) {
        for (Purchase purchase : (List<Purchase>) purchases) {
            String productId = (String) purchase.a().get(0);
            ProductState productState = (ProductState) manager.productStates.get(productId);
            if (productState == null) {
                break;
            }
            PurchaseState[] states = PurchaseState.values();
            JSONObject json = purchase.c;
            // 4 es una compra pendiente, cualquier otro valor es una compra realizada
            PurchaseState newState = states[json.optInt("purchaseState", 1) != 4 ? 1 : 2];
            long purchaseTime = json.optLong("purchaseTime");
            PurchaseState purchased = PurchaseState.PURCHASED;
            PurchaseState oldState = productState.purchaseState;
            ProductState updated;
            if (newState == purchased) {
                // Reconocer la compra antes de guardar su estado
                if (!json.optBoolean("acknowledged", true)) {
                    String token = json.optString("token", json.optString("purchaseToken"));
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    A0.a_2 acknowledgeParams = new A0.a_2(1);
                    acknowledgeParams.u = token;
                    PurchaseStateChange listener = new PurchaseStateChange(newState, oldState, manager, productId, purchaseTime);
                    A1.a_2 client = manager.billingClient;
                    A1.e_2 result;
                    C0_2 event;
                    if (!client.a()) {
                        result = s_2.j;
                        event = q_2.a(2, 3, result);
                    } else {
                        int reason;
                        if (TextUtils.isEmpty(acknowledgeParams.u)) {
                            p_2.e("BillingClient", "Please provide a valid purchase token.");
                            result = s_2.g;
                            reason = 26;
                        } else if (!client.l) {
                            result = s_2.b;
                            reason = 27;
                        } else {
                            if (client.f(new k_2(client, acknowledgeParams, listener, 3), 30000L, new s3.a_2(client, 2, listener), client.c()) != null) {
                                continue;
                            }
                            result = client.e();
                            reason = 25;
                        }
                        event = q_2.a(reason, 3, result);
                    }
                    client.g(event);
                    listener.handleResult(result);
                    continue;
                }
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

    public final void queryPurchases() {
        BillingResponseHandler responseHandler = new BillingResponseHandler(this);
        // Cliente de compras
        A1.a_2 billingClient = this.billingClient;
        A1.e_2 result;

        if (!billingClient.a()) {
            // Responder con error, not connected
            result = s_2.j;

            billingClient.g(q_2.a(2, 9, result));

            com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.u;
        } else if (TextUtils.isEmpty("inapp")) {
            p_2.e("BillingClient", "Please provide a valid product type.");

            result = s_2.e;

            billingClient.g(q_2.a(50, 9, result));

            com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.u;
        } else {
            // Hacer la peticion a la store con tipo de producto inapp
            if (billingClient.f(new k_2(billingClient, responseHandler), 30000L, new vy(billingClient, 1, responseHandler), billingClient.c()) != null) {
                return;
            }
            result = billingClient.e();
            billingClient.g(q_2.a(25, 9, result));

            com.google.android.gms.internal.play_billing.c_2 emptyList = com.google.android.gms.internal.play_billing.e_2.u;
        }
        responseHandler.onQueryPurchasesResponse(result, com.google.android.gms.internal.play_billing.h_2.x);
    }

    // Iniciar la ultima informacion de los productos de la sesion activa
    public final void c(A1.e_2 billingResult) {
        // Proceder si el cliente se inicializó correctamente
        if (billingResult.b == 0) {
            this.retryDelayMs = 1000L;
            BillingResponseHandler respHandler = new BillingResponseHandler(
                    this);
            // products --> "productId"'s escritos a mano
            ArrayList confirmedProducts = new ArrayList<>();

            for (String productId : (ArrayList<String>) products) {
                i productParams = new i();
                productParams.t = productId;
                productParams.u = "inapp";
                if (productId == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                confirmedProducts.add(new j(productParams));
            }

            A1.h_2 queryBuilder = new A1.h_2();
            if (confirmedProducts.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet productTypes = new HashSet<>();
            for (j product : (ArrayList<j>) confirmedProducts) {
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryBuilder.a = com.google.android.gms.internal.play_billing.e_2.v(confirmedProducts);
            A1.h_2 queryParams = new A1.h_2();
            queryParams.a = queryBuilder.a;

            A1.a_2 client = this.billingClient;
            if (!client.a()) {
                A1.e_2 result = s_2.j;
                client.g(q_2.a(2, 7, result));
                respHandler.onProductDetailsResponse(result, new ArrayList<>());
            } else {
                A1.e_2 result;
                ArrayList productList;
                if (!client.p) {
                    p_2.e("BillingClient", "Querying product details is not supported.");
                    result = s_2.o;
                    client.g(q_2.a(20, 7, result));
                    productList = new ArrayList<>();
                    respHandler.onProductDetailsResponse(result, productList);
                } else if (client.f(new k_2(client, queryParams, respHandler, 0), 30000L, new s3.a_2(client, 1, respHandler), client.c()) == null) {
                    result = client.e();
                    client.g(q_2.a(25, 7, result));
                    productList = new ArrayList<>();
                    respHandler.onProductDetailsResponse(result, productList);
                }
            }

            // Obtener los estados de compra actuales
            this.queryPurchases();
        } else {
            // Intentar la conexion reiteradamente con el play store, duplicando la espera hasta 15 minutos
            mainHandler.postDelayed(() -> this.billingClient.b(this), this.retryDelayMs);
            long doubledDelay = this.retryDelayMs * 2;
            long maxDelay = 900000L;

            this.retryDelayMs = doubledDelay > maxDelay ? maxDelay : doubledDelay;
        }
    }

    // Abrir la compra de un producto con los detalles que devolvio la store
    public final void launchPurchase(String productId) {
        A1.g_2 details = (A1.g_2) this.productDetails.get(productId);
        if (details == null) {
            k5.a_2.a(productId);
            return;
        }
        com.android.billingclient.api.BillingFlowParams params =
                com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetails(details).build();
        A1.e_2 result = this.billingClient.launchBillingFlow(this.activity, params);
        k5.a_2.a(productId, result.b, result.c);
    }

    // Relanza excepciones comprobadas sin declararlas
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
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

            P3.d_2 clientConfig = new P3.d_2(1);

            BillingResponseHandler responseHandler = new BillingResponseHandler(this);

            this.billingClient = new A1.a_2(clientConfig, activity, responseHandler);
            new SimpleDateFormat("EEEE, dd-MMM-yyyy hh-mm-ss a");

            this.productStates = new HashMap<>();
            this.productDetails = new HashMap<>();
            // Espera inicial de los reintentos de conexion hacia el store
            this.retryDelayMs = 1000L;

            // Añadir como observador del ciclo de vida de la actividad
            BillingLifecycleObserver observer = new BillingLifecycleObserver(this);

            activity.getLifecycle().addObserver(observer);

            Object[] args = new Object[0];
            k5.a_2.a(args);

            // Cargar los valores guardados de las preferencias
            A1.d_2 keyBuilder = new A1.d_2(activity);
            keyBuilder.i();
            A0.a_2 masterKey = keyBuilder.b();

            z0.b_2 prefs = z0.b_2.a(activity.getApplicationContext(), masterKey);

            PurchaseState unspecified = PurchaseState.UNSPECIFIED_STATE;
            if (!prefs.contains("last_checked_time")) {
                // Primera inicializacion, agregar los productos en estado indefinido
                k5.a_2.a();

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

                JSONArray purchases = new JSONArray(billingInfo);
                int length = purchases.length();
                // Cargar la informacion de cada producto desde la cache hacia el mapa
                for(int index = 0; index < length; ++index) {
                    JSONObject singlePurchase = purchases.getJSONObject(index);

                    String productId = singlePurchase.getString("productId");
                    Objects.requireNonNull(productId);

                    PurchaseState purchaseState = PurchaseState.values()[singlePurchase.getInt("purchase_state")];
                    long purchaseTime = singlePurchase.getLong("purchase_time");

                    this.productStates.put(productId, new ProductState(
                            productId,
                            purchaseState,
                            purchaseTime));
                }

                for (String it : (ArrayList<String>) appProducts) {
                    Objects.requireNonNull(it);
                    if (!this.productStates.containsKey(it)) {
                        // Producto nuevo aun no guardado, estado inicial
                        this.saveProductState(new ProductState(it, unspecified, 0L));
                    }
                }
            }

            this.billingClient.b(this);

        }catch(Throwable thrown){
            throw rethrow(thrown);
        }

    }

}
