// Backend stand-in: balances and payments. Recharges (Alipay, WeChat Pay, pay/app/createOrder) make
// an order that never completes here (the billing stand-ins answer unpaid), so the balance moves
// only by in-app purchases and by test code (State.credit). Purchases check the pay password (61
// when wrong) and the balance.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Money {

    static void register(BackendServer server) {
        server.on("alipay/app/charge", req -> {
            Rec order = order(req, "支付宝充值");
            return Rec.of("content", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no="
                    + order.s("orderNo") + "&total_amount=" + order.i("amount") + "&subject=" + "余额充值");
        });

        server.on("weixin/app/charge", req -> {
            Rec order = order(req, "微信充值");
            return Rec.of("appid", "wx-stand-in", "partnerid", "stand-in", "prepayid", order.s("orderNo"),
                    "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
        });

        server.on("pay/app/createOrder", req -> order(req, "充值").s("orderNo"));

        server.on("account/pageSelfCapitalFlow", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec f : Jobs.newestFirst(state.flows)) {
                if (f.i("accountId") == user.i("id")) {
                    out.add(f.pick("amount", "reason", "time"));
                }
            }
            return State.page(out, req);
        });

        // Orders: recharges (unpaid) and purchases, with a signed amount in yuan as the list shows
        // it (recharges are asked in fen; purchases are in coins, 10 coins a yuan as the recharge
        // tiers sell them).
        server.on("account/pagingOrderFlowByAccount", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec o : Jobs.newestFirst(state.orders)) {
                if (o.i("accountId") == user.i("id")) {
                    String amount = o.b("purchase") ? "-" + yuan(o.i("amount") * 10) : "+" + yuan(o.i("amount"));
                    out.add(Rec.of("amount", amount, "reason", o.s("reason") + "（" + o.s("stateTitle") + "）",
                            "time", o.s("time")));
                }
            }
            return State.page(out, req);
        });

        server.on("account/payView/listSetMeal", req -> {
            req.user();
            return req.state.seedArray("payViewSetMeals");
        });

        server.on("account/payView/pay", req -> {
            State state = req.state;
            Rec user = req.user();
            int code = req.needInt("setMealCode");
            JsonObject meal = null;
            for (JsonElement e : state.seedArray("payViewSetMeals")) {
                if (e.getAsJsonObject().get("code").getAsInt() == code) {
                    meal = e.getAsJsonObject();
                }
            }
            if (meal == null) {
                throw new Refusal(404, "套餐不存在");
            }
            int number = meal.get("number").getAsInt();
            int price = meal.get("price").getAsInt() * number;
            Accounts.checkPayPassword(state, user, req.str("password"));
            String reason = "简历查看套餐（" + number + "次）";
            Accounts.spend(state, user, price, reason);
            purchase(state, user, price, reason);
            user.set("views", user.i("views") + number);
            return null;
        });
    }

    private static String yuan(int fen) {
        return java.math.BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }

    /** A recharge order: kept unpaid (nothing here completes a payment). */
    private static Rec order(Req req, String reason) {
        State state = req.state;
        Rec user = req.user();
        int amount = req.needInt("amount");
        if (amount <= 0) {
            throw new Refusal(1, "充值金额须大于0");
        }
        Rec order = Rec.of("orderNo", "R" + state.newId() + System.currentTimeMillis(), "accountId", user.i("id"),
                "amount", amount, "reason", reason, "state", "UNPAID", "stateTitle", "未支付", "purchase", false,
                "time", State.now());
        state.orders.add(order);
        return order;
    }

    /** A purchase order (already paid from the balance). */
    static void purchase(State state, Rec user, int amount, String reason) {
        state.orders.add(Rec.of("orderNo", "P" + state.newId() + System.currentTimeMillis(), "accountId", user.i("id"),
                "amount", amount, "reason", reason, "state", "PAID", "stateTitle", "已支付", "purchase", true,
                "time", State.now()));
    }

    private Money() {
    }
}
