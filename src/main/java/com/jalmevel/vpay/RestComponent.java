/*
 * Wraps one RestTemplate, built in the constructor on an Apache HttpClient with fixed timeouts and
 * retries, and sends requests to paths resolved against the injected base URL websiteUrlVpay. The
 * get method turns a request bean into URI template variables, while the three post overloads send
 * a JSON body. The post methods and the bean-based get wrap any failure in a SysException with
 * code request.error. The fields are injected after construction, so URL building only works once
 * Spring has finished wiring the bean.
 */
package com.jalmevel.vpay;

import com.alibaba.fastjson.support.spring.FastJsonHttpMessageConverter;
import com.alibaba.fastjson.util.IOUtils;

import info.kiwi.exception.SysException;
import info.kiwi.kit.BeanKit;
import info.kiwi.kit.JsonKit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.impl.client.HttpClientBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

@Component
public class RestComponent {
    private static final Logger log = LoggerFactory.getLogger(RestComponent.class);
    /**
     * Prefix for every request; generateUrl concatenates it directly, so with paths such as
     * "/charge" it must not end in a slash.
     */
    @Value("${website.url.vpay}")
    public String websiteUrlVpay;

    /**
     * Added as the channel entry of the variable map in get; the post methods do not use it.
     */
    @Value("${channel}")
    public String channel;

    public RestTemplate rest;

    /**
     * Waits up to 5 s for a pooled connection, 10 s to connect and 30 s of silence on the socket.
     */
    public RestComponent() {
        RequestConfig reqCfg = RequestConfig.custom()
                .setConnectionRequestTimeout(5000)
                .setConnectTimeout(10000)
                .setSocketTimeout(30000)
                .build();
        // Retries an I/O failure up to 5 times, but not once the request has been fully sent,
        // because of the false flag.
        HttpClientBuilder builder = HttpClientBuilder.create()
                .setDefaultRequestConfig(reqCfg)
        .setRetryHandler(new DefaultHttpRequestRetryHandler(5, false));
        HttpClient httpClient = builder.build();
        ClientHttpRequestFactory requestFactory = new HttpComponentsClientHttpRequestFactory(httpClient);
        rest = new RestTemplate(requestFactory);
        List<HttpMessageConverter<?>> messageConverters = rest.getMessageConverters();
        // Appended after the default converters, so earlier converters that can handle a type take
        // precedence; this one also reads JSON that arrives labelled text/html.
        messageConverters.add(new FastJsonHttpMessageConverter() {
            {
                List<MediaType> types = Arrays.asList(new MediaType("text", "html", IOUtils.UTF8),
                        new MediaType("application", "json", IOUtils.UTF8),
                        new MediaType("application", "*+json", IOUtils.UTF8));
                setSupportedMediaTypes(types);
            }
        });
    }

    public String generateUrl(String url) {
        return websiteUrlVpay + url;
    }

    public RestTemplate template() {
        return rest;
    }

    /**
     * With a null bean the URL is requested as is, and exceptions pass through unchanged.
     * Otherwise the bean's properties plus channel form a map that fills {name} placeholders in
     * the URL; map entries with no matching placeholder are not sent at all.
     */
    public <TIN, TOUT> TOUT get(String url, TIN in, Class<TOUT> clz) {
        TOUT out = null;
        if (null == in) {
            out = rest.getForObject(generateUrl(url), clz);
        } else {
            Map<String, Object> map = (Map<String, Object>) BeanKit.bean2Map(in);
            map.put("channel", channel);
            try {
                // Builds the URL inline rather than through generateUrl, but the resulting string
                // is the same.
                out = rest.getForObject(websiteUrlVpay + url, clz, map);
            } catch (Exception e) {
                throw new SysException("request.error");
            }
        }
        return out;
    }

    public <TOUT> TOUT post(String url, String json, Class<TOUT> clz) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // This second setContentType call replaces the first, so the header carries an explicit
        // UTF-8 charset.
        MediaType type = MediaType.parseMediaType("application/json; charset=UTF-8");
        headers.setContentType(type);

        HttpEntity<String> entity = new HttpEntity<>(json, headers);
        try {
            // The default error handler raises an exception on a 4xx or 5xx status, so that status
            // also ends up as a SysException.
            return rest.postForObject(generateUrl(url), entity, clz);
        } catch (Exception e) {
            throw new SysException("request.error", e);
        }
    }

    /**
     * The bean is rendered by JsonKit only for the debug log; the body itself is written by the
     * template's message converters.
     */
    public <TOUT, TIN> TOUT post(String url, TIN in, Class<TOUT> clz) {
        log.debug("{}, {}", url, JsonKit.toJson(in));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        MediaType type = MediaType.parseMediaType("application/json;charset=UTF-8");
        headers.setContentType(type);
        // Declares that plain JSON or UTF-8 JSON replies are accepted, which the converters then
        // parse.
        List<MediaType> accept = Arrays.asList(MediaType.APPLICATION_JSON, MediaType.parseMediaType("application/json;charset=UTF-8"));
        headers.setAccept(accept);

        HttpEntity<TIN> entity = new HttpEntity<TIN>(in, headers);
        try {
            return rest.postForObject(generateUrl(url), entity, clz);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            throw new SysException("request.error", e);
        }
    }

    /**
     * Sends the same headers as the Class overload. Using exchange with a
     * ParameterizedTypeReference keeps generic arguments such as OutPage<OutTrade, OutAccount>, so
     * nested items deserialise to their real types. Only the body is returned; the status and
     * headers are dropped.
     */
    public <TOUT, TIN> TOUT post(String url, TIN in, ParameterizedTypeReference<TOUT> reference) {
        log.debug("{}, {}", url, JsonKit.toJson(in));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        MediaType type = MediaType.parseMediaType("application/json;charset=UTF-8");
        headers.setContentType(type);
        List<MediaType> accept = Arrays.asList(MediaType.APPLICATION_JSON, MediaType.parseMediaType("application/json;charset=UTF-8"));
        headers.setAccept(accept);

        HttpEntity<TIN> entity = new HttpEntity<TIN>(in, headers);
        try {
            ResponseEntity<TOUT> response = rest.exchange(generateUrl(url), HttpMethod.POST, entity, reference);
            return response.getBody();
        } catch (Exception e) {
            throw new SysException("request.error", e);
        }
    }
}
