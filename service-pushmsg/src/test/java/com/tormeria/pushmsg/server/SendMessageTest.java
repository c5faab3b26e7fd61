/*
 * Tests the SMS endpoints and the message_record history. Each test sends to a fresh number from
 * phone(), then checks the response, the number of rows stored for that number, or the record-list
 * search.
 */
package com.tormeria.pushmsg.server;

import com.tormeria.pushmsg.server.common.Constants;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * 短信发送（通用、医生、专家、患者）与短信记录
 */
class SendMessageTest extends PushMsgTestBase {

    private static String phone() {
        // "139" plus eight digits gives the 11 digits that a valid number needs; the last test
        // shows a shorter number is refused.
        return "139" + unique();
    }

    private int records(String phone) {
        return jdbcTemplate.queryForObject("select count(*) from message_record where phone = ?", Integer.class, phone);
    }

    private Map list(String query) {
        return (Map) get("/api/v1/shortmsg_record/get_short_message_list?page=1&size=10&" + query).getResult();
    }

    @Test
    void verificationCodeIsLimitedToOnceAMinuteAndNeverListed() {
        String phone = phone();
        String url = "/api/v1/common_msg/register_validate_code?phoneNumbers=" + phone + "&code=123456";
        assertEquals(200, post(url, null).getCode());
        assertEquals(Constants.BUSINESS_LIMIT_MSG, post(url, null).getMessage());

        assertEquals(1, records(phone));
        assertEquals(0, list("searchParam=" + phone).get("total"));
    }

    @Test
    void doctorNoticeToTwoNumbersIsRecordedPerNumberAndFoundBySearchAndDay() {
        String first = phone();
        String second = phone();
        assertEquals(200, post("/api/v1/doctor_msg/transfer_treatment_apply?phoneNumbers=" + first + "," + second, null).getCode());
        LocalDate today = LocalDate.now();

        Map found = list("searchParam=" + second.substring(3));
        assertEquals(1, found.get("total"));
        assertEquals(second, ((List<Map>) found.get("list")).get(0).get("phone"));
        // Today as both start and end finds the row, so the end bound covers the whole day.
        assertEquals(1, list("searchParam=" + first + "&startTime=" + today + "&endTime=" + today).get("total"));
        assertEquals(0, list("searchParam=" + first + "&startTime=" + today.plusDays(1)).get("total"));
        assertEquals(0, list("searchParam=" + first + "&endTime=" + today.minusDays(1)).get("total"));
    }

    @Test
    void expertNoticeIsSent() {
        String phone = phone();
        assertEquals(200, post("/api/v1/expert_msg/consultation_out?phoneNumbers=" + phone + "&doctorName=张医生", null).getCode());
        assertEquals(1, records(phone));
    }

    @Test
    void patientNoticeIsSent() {
        String phone = phone();
        assertEquals(200, post("/api/v1/patient_msg/bind_patient_msg?phoneNumbers=" + phone + "&phone=13900000000", null).getCode());
        assertEquals(1, records(phone));
    }

    @Test
    void numberOfWrongLengthAnswersTheProviderMessageAndIsNotRecorded() {
        assertEquals("非法手机号", post("/api/v1/common_msg/certification_approved?phoneNumbers=1390000", null).getMessage());
        assertEquals(0, records("1390000"));
    }
}
