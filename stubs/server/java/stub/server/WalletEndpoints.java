/*
 * Stand-in server for the app's backend: the wallet (work in progress by the wallet helper). Paths:
 * member/getBalance.action, world/checkPayPassword.action, alipay/confirmPay.action, member/openOtherUser.action,
 * member/openProxyUser.action, member/sendRedBag.action, voucher/getVoucherDetail.action, bank/*, withdraw/*,
 * member/getWithdrawDetail.action, tax/*, app/getTaxRule.action, redBag/getResaleRedBag|getProxyRedBag|getProxyIncome|
 * getRedBagBonus|getLeaderRedBagInfo|getTaskRedBagInfo|getShareBagDetail.action, member/getFreeze*.action,
 * app/getUnfreezeInfo.action. Pay core for other areas: WalletEndpoints.pay(...), markPaid(store, orderNo).
 */
package stub.server;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(StubServer s) {
    }
}
