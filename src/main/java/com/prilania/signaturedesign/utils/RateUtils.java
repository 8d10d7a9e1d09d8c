/*
 * Loan repayment calculator for equal-installment (annuity) and equal-principal schedules. Every
 * method takes the principal in units of 10,000 (money 1 means 10,000), an annual rate in percent
 * that is divided by 1200 to get a monthly fraction, and a term in months. Totals and monthly
 * amounts are rounded to two decimals through the shared df, while the per-month interest lists
 * are returned unrounded. Examples below use money 1, rate 12 and times 12, giving a principal of
 * 10,000 and a monthly rate of 0.01.
 */
package com.prilania.signaturedesign.utils;

import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RateUtils {

    // A fixed '.' separator, so that parseDouble reads what df writes in any locale.
    private DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));


    /**
             * 等额本息计算总额
             */
            public double perDEBXTotal(double money,double rate,Integer times) {
                double monthMoney=perDEBXMonthMoney(money,rate,times);
                // Multiplies the already rounded payment, so the example gives 888.49 × 12 =
                // 10,661.88.
                double totalMoney = monthMoney*times;
                Log.e("--------总额",""+totalMoney);
                // HALF_UP replaces DecimalFormat's default HALF_EVEN, so 0.125 becomes 0.13 rather
                // than 0.12.
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(totalMoney));
            }



            /**
             * 等额本息逐月利息
             */
            public List<Double> perDEBXMonthMoneyLx(double money,double rate,Integer times) {

                // dd is the outstanding balance: each month its interest is recorded and the
                // principal part of the payment is subtracted. Example: month 1 interest 100,
                // balance 9,211.51, month 2 interest 92.1151.
                double dd=10000*money;
                double monthMoney=perDEBXMonthMoney(money,rate,times);
                double monthRate=rate/1200;
                List<Double> result=new ArrayList<>();
                for (int i=0;i<times;i++){

                    double monthLx=dd*monthRate;
                    result.add(monthLx);
                    dd-=(monthMoney-monthLx);
                    Log.e("-----"+i+"期--",""+monthLx);
                }

                return result;
            }



            /**
             * 等额本息每月月供额
             */
            public double perDEBXMonthMoney(double money,double rate,Integer times) {

                double monthRate=rate/1200;
                // Annuity formula P*r*(1+r)^n/((1+r)^n-1). A rate of 0 makes it 0/0, so the
                // principal is split evenly instead.
                double bei=Math.pow((monthRate+1),times);
                // Example: bei = 1.01^12 ≈ 1.126825, so 10,000 × 0.01 × 1.126825 / 0.126825 ≈
                // 888.49.
                double monthMoney=monthRate==0?money*10000/times:money*10000*monthRate* bei /(bei-1);
                Log.e("--------每月月供额",""+monthMoney);
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(monthMoney));
            }




            /**
             * 计算等额本息总利息 m*n-a
             */
            public double perDEBXZLX(double money,double rate,int times) {

                // Total paid minus principal, e.g. 10,661.88 − 10,000 = 661.88.
                double total=perDEBXMonthMoney(money,rate,times)*times-money*10000;
                Log.e("--------总利息",""+total);
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(total));
            }

            /**
             * 计算等额本金每月供额，faBenjin 为已还本金
             */
            public double perDHBJMonthMoney(double money,double rate,Integer times,double faBenjin) {
                double benJin=money *10000/times;
                // Fixed principal share plus interest on what is still owed; with faBenjin 0 the
                // example gives 833.33 + 100 = 933.33.
                double monthMoney=benJin+(money*10000-faBenjin)*(rate/1200);
                Log.e("--------每月月供额",""+monthMoney);
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(monthMoney));
            }



            /**
             * 等额本金总利息
             */
            public double perDHBJZLX(double money,double rate,Integer times) {

                double inCome=0;
                double monthRate=rate/1200;
                double a=money*10000;
                double benjins=a/times;
                double jiaquan=a*monthRate;
                // Payments fall linearly, so the average of the first payment (benjins + a×r) and
                // the last (benjins×(1+r)) times n, less principal, is the interest: (833.33 + 100
                // + 841.67) / 2 × 12 − 10,000 = 650.
                inCome=(benjins+jiaquan+benjins*(1+monthRate))/2*times-a;

                Log.e("--------总利息",""+inCome);
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(inCome));
            }




            /**
             * 等额本金总金额
             */
            public double perDHBJTotal(double money,double rate,Integer times) {

                double totalMoney=0;
                double monthRate=rate/1200;
                double a=money*10000;
                // Total interest is a×r×(n+1)/2, e.g. 10,000 × 0.01 × 13 / 2 = 650, giving 10,650,
                // which matches perDHBJZLX.
                double helpMoney=(a*(times+1)*monthRate)/2;
                totalMoney=a+helpMoney;

                Log.e("--------总额",""+totalMoney);
                df.setRoundingMode(RoundingMode.HALF_UP);
                return Double.parseDouble(df.format(totalMoney));
            }



            /**
             * 等额本金每月利息
             */
            public List<Double> perDHBJMothlyLX(double money,double rate,Integer times) {

                double a=money*10000/times;
                List<Double> lxList=new ArrayList<>();
                for(int i=0;i<times;i++){

                    // Month i has a×i of principal already repaid; its interest is the rounded
                    // payment minus the exact principal share, so month 0 gives 933.33 − 833.333…
                    // ≈ 99.9967.
                    lxList.add(perDHBJMonthMoney(money,rate,times,a*i)-a);
                }
                return lxList;
            }


}
